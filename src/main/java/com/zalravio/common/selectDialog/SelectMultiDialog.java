/*
 * Shows a bottom-anchored dialog with cascading pickers over Classify entries from a view model,
 * and reports the chosen entries when the ensure button is pressed. show stores the view model
 * class as an argument, and getViewModelClass reads it back. Two LiveData sources feed one shared
 * list, mClassifyList: the custom classify list and a single share entry. They are merged by
 * equality, so repeated updates refresh entries in place. Picker 1 shows the entry names, and a
 * selection there loads that entry's children into picker 2.
 */
package com.zalravio.common.selectDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalravio.common.R;
import com.zalravio.common.viewModel.BaseDialogFragment;
import com.zalravio.common.viewModel.ClassifyViewModel;
import com.zalravio.common.widget.StringPicker;
import com.zalravio.model.vo.Classify;

import java.util.ArrayList;
import java.util.List;

public class SelectMultiDialog extends BaseDialogFragment<ClassifyViewModel> {
    //用户决定是否显示类别的所有项目
    public boolean isShowAll = true;

    /**
     * Argument key for the view model Class passed to show.
     */
    private static final String EXTRA_VIEWMODEL = "viewModel";

    @BindView(R.id.picker_1)
    protected StringPicker mPicker1;
    @BindView(R.id.picker_2)
    protected StringPicker mPicker2;
    @BindView(R.id.picker_3)
    protected StringPicker mPicker3;

    /**
     * Shared by both observers, the picker listener and onEnsureClick; it stays null until the
     * first data arrives.
     */
    private List<Classify> mClassifyList;

    private OnSelectChangeListener mOnSelectChangeListener;

    public interface OnSelectChangeListener{
        void onSelectChanged(@Nullable Classify selectItem1,
                             @Nullable Classify selectItem2,
                             @Nullable Classify selectItem3);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_select_multiple;
    }

    @NonNull
    @Override
    protected Class<? extends ClassifyViewModel> getViewModelClass() {
        // The argument holds a Class object, which is Serializable. With no arguments or a null
        // entry, the base ClassifyViewModel is used.
        Class<? extends ClassifyViewModel> temp = null;
        if(getArguments()!=null) {
            temp = (Class<? extends ClassifyViewModel>) getArguments().getSerializable(EXTRA_VIEWMODEL);
        }
        return temp==null?ClassifyViewModel.class:temp;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SlideAnimDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needs getDialog(), which exists at this point when the fragment is shown through show().
        initWindowParams();
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    private void initWindowParams() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        //设置窗口位置
        window.setGravity(Gravity.BOTTOM);
        //显示充满屏幕的效果
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置软键盘模式
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //设置窗口的宽高
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width over the zero decor padding makes the panel edge to edge; the height wraps
        // the pickers.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    protected void setupView(View view) {
        super.setupView(view);
        mPicker1.setOnSelectChangedListener(new StringPicker.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(int position) {
                // Picker 2 is refilled with the names of the selected entry's children; an entry
                // with no children gives it a null array.
                mPicker2.setDisplayString(getSelectArray(mClassifyList.get(position).children));
            }
        });
    }

    @Override
    protected void setupViewModel(@NonNull ClassifyViewModel viewModel) {
        super.setupViewModel(viewModel);
        viewModel.getBegShareData().observe(getViewLifecycleOwner(), new Observer<Classify>() {
            @Override
            public void onChanged(Classify classify) {
                // If a list exists, the share entry is merged in and picker 1 is refreshed.
                // Otherwise an empty list is started, so the entry is held until the custom list
                // arrives and merges into it.
                if(mClassifyList!=null&&mClassifyList.size()>0){
                    replace(mClassifyList,classify);
                    if(!isShowAll){
                        // When isShowAll is false, remveAllType is called on every entry before
                        // the names are shown.
                        removeAll(mClassifyList);
                    }
                    mPicker1.setDisplayString(getSelectArray(mClassifyList));
                }else {
                    mClassifyList = new ArrayList<>();
                }
                // In the empty-list branch this adds the entry. After the first branch it finds
                // the entry already present and only updates it again.
                replace(mClassifyList,classify);
            }
        });

        viewModel.getCustomClassifyData().observe(getViewLifecycleOwner(), new Observer<List<Classify>>() {
            @Override
            public void onChanged(@Nullable List<Classify> result) {
                // A copy of the first result list becomes mClassifyList, so later merges (such
                // as the share entry) can add to it even when the view model's list is
                // fixed-size. A null first result leaves the list null.
                if(mClassifyList==null){
                    mClassifyList = result == null ? null : new ArrayList<>(result);
                }else {
                    // Later results are merged into the current list rather than replacing it, so
                    // the share entry is kept.
                    replace(mClassifyList,result);
                }
                if(!isShowAll){
                    removeAll(mClassifyList);
                }
                // A null or empty list gives picker 1 a null array.
                mPicker1.setDisplayString(getSelectArray(mClassifyList));
            }
        });
    }


    /**
     * 将Classify的类别集合删除
     */
    private void removeAll(List<Classify> classifyList){
        if(classifyList!=null){
            for(Classify c:classifyList){
                c.remveAllType();
            }
        }
    }

    /**
     * 替换替代原数据
     */
    private void replace(List<Classify> origin, List<Classify> newData){
        // Returns at once only when both lists are null. Any exception while merging is printed
        // and ends the merge at that point.
        if(origin==null&&newData==null){
            return;
        }
        // New entries are collected and appended after the loop, so existing entries are updated
        // in place and new ones keep their order at the end.
        List<Classify> add = new ArrayList<>();
        try {
            for (Classify classify : newData){
                if (origin.contains(classify)) {
                    replace(origin, classify);
                }else {
                    add.add(classify);
                }
            }
            if(!add.isEmpty()){
                origin.addAll(add);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void replace(List<Classify> origin,Classify newData){
        if(origin==null||newData==null){
            return;
        }
        // Example: with origin [A, B], an entry equal to B updates the stored B from it and the
        // list keeps two items; an entry C makes it [A, B, C].
        for(int i=0;i<origin.size();i++){
            Classify classify = origin.get(i);
            if(newData.equals(classify)){
                classify.update(newData);
                return;
            }
        }
        origin.add(newData);
    }

    private String[] getSelectArray(List<Classify> classifies) {
        if(classifies==null||classifies.isEmpty()){
            return null;
        }
        // Example: entries named A and B give {"A", "B"} in list order, so picker positions match
        // list indices.
        String[] temp = new String[classifies.size()];
        for(int i=0;i<classifies.size();i++){
            temp[i] = classifies.get(i).name;
        }
        return temp;
    }

    public void show(FragmentManager manager, Class<? extends ClassifyViewModel> viewModel) {
        // Ignored while already added; otherwise the class goes into fresh arguments, replacing
        // any earlier ones.
        if (isAdded()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_VIEWMODEL,viewModel);
        setArguments(bundle);
        show(manager, SelectMultiDialog.class.getName());
    }


    @OnClick(R.id.btn_ensure)
    protected void onEnsureClick(){
        // Nothing is reported without a listener or data, but the dialog always closes.
        if(mOnSelectChangeListener!=null&&mClassifyList!=null){
            int index1 = mPicker1.getSelectionPosition();
            int index2 = mPicker2.getSelectionPosition();

            Classify classify1 = null;
            Classify classify2 = null;
            Classify classify3 = null;

            // Example: with three entries, an index1 of 3 or -1 skips the callback. An index1 of 1
            // reports entry 1, plus its child at index2 when that index is in range, or null
            // otherwise.
            if(index1>=0&&index1<mClassifyList.size()){
                classify1 = mClassifyList.get(index1);

                if(classify1.children!=null&&index2>=0&&index2<classify1.children.size()){
                    classify2 = classify1.children.get(index2);
                }
                mOnSelectChangeListener.onSelectChanged(classify1,classify2,classify3);
            }
        }
        dismiss();
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        mOnSelectChangeListener = onSelectChangeListener;
    }
}
