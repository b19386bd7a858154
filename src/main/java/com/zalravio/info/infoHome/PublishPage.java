/*
 * Holds one publish menu entry's label and route path. toString gives the label that ArrayAdapter
 * displays.
 */
package com.zalravio.info.infoHome;

public class PublishPage {
    public String name;
    public String path;

    @Override
    public String toString() {
        return name;
    }

    public PublishPage(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
