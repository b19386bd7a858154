/*
 * Plain data holder delivered as a list to the home adapter; the constructor sets only itemLayout,
 * and type starts as "0".
 */
package com.zalravio.personal.home;

import com.zalravio.model.vo.Info;

import java.util.List;

public class HomeGroup {
    public int itemLayout;
    public String title;
    public int textColor;
    public int moreIcon;
    public int titleIcon;
    public int sort;
    public List<Info> itemList;
    public String routePath;
    public String type = "0";

    public HomeGroup(int itemLayout) {
        this.itemLayout = itemLayout;
    }
}
