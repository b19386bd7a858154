/*
 * Shows a bottom-anchored, full-width dialog that lists strings and reports the one tapped.
 * Callers set a listener and call show(manager, items), which stores the strings as a fragment
 * argument. onViewCreated reads that argument back into the adapter, so the list is rebuilt
 * whenever the view is recreated. A tap dismisses the dialog and then passes the row position and
 * its string to the listener; the cancel button only dismisses.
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
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalravio.common.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

public class SelectItemDialog extends DialogFragment {
    /**
     * Bundle key under which show stores the item list and onViewCreated reads it back.
     */
    private static final String EXTRA_SELECT_ITEM = "selectItem";

    @BindView(R.id.rv_item)
    protected RecyclerView mRvSelect;
    @BindView(R.id.btn_cancel)
    protected Button mBtnCancel;

    /**
     * Each row inflates item_select_item and shows its string in tv_item; setNewData replaces the
     * whole list at once.
     */
    private BaseQuickAdapter<String,BaseViewHolder> mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_item) {
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_item,item);
        }
    };

    private OnSelectChangeListener mOnSelectChangeListener;

    public interface OnSelectChangeListener{
        void onSelectChanged(int position,String item);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before the dialog is built, so the frameless window uses the slide animation
        // theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SlideAnimDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses getDialog(), which already exists at this point when the fragment is shown as a
        // dialog through show().
        initWindowParams();
        View layout = inflater.inflate(R.layout.dialog_select_item, container, false);
        // Binding must come before the next two lines, since it is what assigns mRvSelect and
        // mBtnCancel.
        ButterKnife.bind(this,layout);
        mRvSelect.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvSelect.setAdapter(mAdapter);
        return layout;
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
        // A MATCH_PARENT width over the zero decor padding makes the panel span the screen edge to
        // edge, while its height follows the list.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the adapter gets no data and the list stays empty.
        if(getArguments()!=null) {
            mAdapter.setNewData(getArguments().getStringArrayList(EXTRA_SELECT_ITEM));
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener set, a tap neither dismisses the dialog nor reports anything.
                if(mOnSelectChangeListener!=null){
                    dismiss();
                    // getItem still works after dismiss because the adapter field keeps its data.
                    mOnSelectChangeListener.onSelectChanged(position,mAdapter.getItem(position));
                }
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(@NonNull FragmentManager manager, String[] items) {
        // Null or empty input is ignored, and so is a call while this instance is already added,
        // which stops it being shown twice.
        if(items==null||items.length==0){
            return;
        }
        if(isAdded()){
            return;
        }

        Bundle args = new Bundle();
        // Bundle only stores string lists as an ArrayList, so the array is wrapped in one.
        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(items));
        args.putStringArrayList(EXTRA_SELECT_ITEM,arrayList);
        setArguments(args);

        show(manager,SelectItemDialog.class.getName());
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        mOnSelectChangeListener = onSelectChangeListener;
    }
}
