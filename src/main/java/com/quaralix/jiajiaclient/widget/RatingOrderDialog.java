/*
 * A bottom-styled rating dialog where the user picks a star count, which shows a matching
 * description and the tag group for that count from EvaluateTagBean. The user then toggles tags to
 * collect their ids. Changing the star count clears both the shown tags and the chosen ids. Close
 * dismisses the dialog and notifies the listener. Commit only reports the star step and the joined
 * ids, leaving dismissal to the caller. Show calls show and then stretches the window to the
 * display width.
 */
package com.quaralix.jiajiaclient.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaralix.jiajiaclient.R;
import com.quaralix.jiajiaclient.model.EvaluateTagBean;
import com.quaralix.jiajiaclient.util.StringUtil;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class RatingOrderDialog extends Dialog {
    private TagFlowLayout tagFlowLayout;
    /**
     * Backs the current tag adapter and is cleared and refilled on every star change, so positions
     * in the tag click handler index into it.
     */
    private List<EvaluateTagBean._$Bean> tagList;
    private MyRatingBar rating_dialog_rating_bar;
    private TextView rating_dialog_message;
    /**
     * One message per star count, read at index count minus one.
     */
    private String[] describe = new String[]{"非常不满意，各方面都很差", "不满意，比较差"
            , "一般，还需改善", "比较满意，仍可改善", "非常满意，无可挑剔"};
    private OnClickListener onClickListener;
    private EvaluateTagBean evaluateTagBean;
    private Context context;
    /**
     * Ids of the tags selected under the current star count, in click order; emptied whenever the
     * rating changes.
     */
    private List<String> listId;

    public RatingOrderDialog(Context context,EvaluateTagBean evaluateTagBean) {
        super(context, R.style.BottomDialog);
        this.context = context;
        listId = new ArrayList<>();
        this.evaluateTagBean = evaluateTagBean;
        Log.e("RatingOrderDialog: ", "========RatingOrderDialog：" + new Gson().toJson(evaluateTagBean) + "======");
        tagList = new ArrayList<>();
        initView();
    }

    private void initView() {
        setContentView(R.layout.layout_rating_dialog);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        getWindow().setGravity(Gravity.CENTER);

        ImageView rating_dialog_finish = (ImageView) findViewById(R.id.rating_dialog_finish);
        rating_dialog_rating_bar = (MyRatingBar) findViewById(R.id.rating_dialog_rating_bar);
        TextView rating_dialog_commit = findViewById(R.id.rating_dialog_commit);
        rating_dialog_message = (TextView) findViewById(R.id.rating_dialog_message);
        tagFlowLayout = findViewById(R.id.rating_dialog_flow_layout);
        rating_dialog_rating_bar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Old selections belong to the previous tag group, so they are dropped before the
                // new group is shown. The float rating is truncated to an int.
                listId.clear();
                setAdapter((int)RatingCount,evaluateTagBean);
            }

            @Override
            public void onClickListener() {
                // 评分栏可点击, 不会回调这里
            }
        });
        rating_dialog_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed even when no listener is set; a listener, if present, is
                // told afterwards.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onCloseClick();
                }
            }
        });
        rating_dialog_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The dialog stays open here. The fractional part of the star step is dropped,
                    // and the ids are joined by StringUtil.ListunitString.
                    int starStep = (int) rating_dialog_rating_bar.getStarStep();
                    onClickListener.onCommitClick(starStep,StringUtil.ListunitString(listId));
                }
            }
        });
    }


    /**
     * Expects RatingCount from 1 to 5, since describe has five entries and any other value throws
     * before the switch. A null tag group leaves tagList empty and the flow layout blank.
     */
    private void setAdapter(int RatingCount, EvaluateTagBean bean) {
        tagList.clear();
        rating_dialog_message.setText(describe[RatingCount - 1]);
        switch (RatingCount){
            case 1:
                if(bean.get_$1() != null){
                    tagList.addAll(bean.get_$1());
                }
                break;
            case 2:
                if(bean.get_$2() !=null){
                    tagList.addAll(bean.get_$2());
                }
                break;
            case 3:
                if(bean.get_$3() !=null){
                    tagList.addAll(bean.get_$3());
                }
                break;
            case 4:
                if(bean.get_$4() !=null){
                    tagList.addAll(bean.get_$4());
                }
                break;
            case 5:
                if(bean.get_$5() !=null){
                    tagList.addAll(bean.get_$5());
                }
                break;
        }

        // A fresh adapter is set each time, built over the just-refilled tagList.
        tagFlowLayout.setAdapter(new TagAdapter<EvaluateTagBean._$Bean>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, EvaluateTagBean._$Bean s) {
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_tag_item, tagFlowLayout, false);
                view.setText(StringUtil.getString(s.getContent()));
                return view;
            }
        });

        // Toggle the clicked tag's id in the selected list
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // This toggles the clicked id. Each stored id is compared with the clicked tag's:
                // a match is removed, and reaching the last id without a match appends it. With
                // [a, b], clicking c gives [a, b, c], and clicking a leaves [b].
                if(listId.size() != 0){
                    for (int i = 0; i < listId.size(); i++) {
                        if(listId.get(i).equals(tagList.get(position).getId())){
                            listId.remove(i);
                            return  true;
                        }else {
                            if(i == listId.size() -1){
                                listId.add(tagList.get(position).getId());
                                return  true;
                            }
                        }
                    }
                    return  true;
                }else {
                    // The first selection goes straight in, because the loop above cannot run on
                    // an empty list.
                    listId.add(tagList.get(position).getId());
                    return  true;
                }
            }
        });
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void Show(Activity context) {
        show();
        Display d = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // Widens the window to the full display width once shown, keeping the center gravity set
        // in initView.
        lp.width = d.getWidth();
        getWindow().setAttributes(lp);
    }

    /**
     * Declared inside the class, this type is the OnClickListener that the field and
     * setOnClickListener refer to, taking precedence over the inherited
     * DialogInterface.OnClickListener.
     */
    public interface OnClickListener {
        void onCloseClick();

        void onCommitClick(int starStep, String trim);
    }



}
