/*
 * Shows the user's points (积分) summary: a total, plus today's points for each scored task next to
 * a matching figure, in paired text views. initView sets up the screen and asks the presenter once
 * for the summary, which comes back through showIntegralInfo. The other view callbacks do nothing
 * here, showToast included, so presenter messages and the order and goods callbacks leave the
 * screen unchanged. The header's right-hand text opens the points rules screen.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.csjrb.quadavex.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.ProductOrderInfo;
import com.quadavex.media.ui.adapter.MyIntegralAdapter;

import app.media.base.mvp.ActivityProvider;
import app.module.main.ui.mvp.contract.IntegralView;
import app.module.main.ui.mvp.presenter.IntegralPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分
 */
public class MyIntegralActivity extends AppMVPActivity<IntegralPresenter> implements IntegralView.IntegralListener {
    @BindView(R.id.iv_back)
    public ImageView ivBack;//返回
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(com.quadavex.media.R.id.tv_right)
    public TextView tvRight;

    @BindView(com.quadavex.media.R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(com.quadavex.media.R.id.tv_inte_all_num1)
    public TextView tvInteAllNum1;
    @BindView(com.quadavex.media.R.id.tv_inte_all_num2)
    public TextView tvInteAllNum2;
    @BindView(com.quadavex.media.R.id.tv_inte_all_num3)
    public TextView tvInteAllNum3;
    @BindView(com.quadavex.media.R.id.tv_inte_all_num4)
    public TextView tvInteAllNum4;
    @BindView(com.quadavex.media.R.id.tv_inte_all_num5)
    public TextView tvInteAllNum5;
    @BindView(com.quadavex.media.R.id.tv_inte_all_num6)
    public TextView tvInteAllNum6;
    @BindView(com.quadavex.media.R.id.tv_inte_all_num7)
    public TextView tvInteAllNum7;
    @BindView(com.quadavex.media.R.id.tv_inte_all_num8)
    public TextView tvInteAllNum8;
    @BindView(com.quadavex.media.R.id.tv_inte_num1)
    public TextView tvInteNum1;
    @BindView(com.quadavex.media.R.id.tv_inte_num2)
    public TextView tvInteNum2;
    @BindView(com.quadavex.media.R.id.tv_inte_num3)
    public TextView tvInteNum3;
    @BindView(com.quadavex.media.R.id.tv_inte_num4)
    public TextView tvInteNum4;
    @BindView(com.quadavex.media.R.id.tv_inte_num5)
    public TextView tvInteNum5;
    @BindView(com.quadavex.media.R.id.tv_inte_num6)
    public TextView tvInteNum6;
    @BindView(com.quadavex.media.R.id.tv_inte_num7)
    public TextView tvInteNum7;
    @BindView(com.quadavex.media.R.id.tv_inte_num8)
    public TextView tvInteNum8;
    @BindView(com.quadavex.media.R.id.tv_total)
    public TextView tvTotal;

    private List<MyIntegralEntity> integralList = new ArrayList<>();
    private MyIntegralAdapter adapter;


    @Override
    public int getLoadingLayoutId() {
        return 0;
    }

    @Override
    public ActivityProvider getView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return com.quadavex.media.R.layout.activity_my_integral;
    }

    @Override
    public int initView() {
        // Bolds the title through its paint rather than by changing the typeface.
        tvTitle.getPaint().setFakeBoldText(true);
        adapter = new MyIntegralAdapter(com.quadavex.media.R.layout.rv_interal_info_item, integralList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The summary is requested once, after the views are ready, because showIntegralInfo
        // writes straight into the bound text views.
        presenter.getIntegralInfo();
        return 0;
    }

    /**
     * 查看积分详情
     */
    @Override
    public void showIntegralInfo(MyIntegralEntity integralInfo) {
        // Prefixing an empty string turns each value into text, so setText shows it as written. An
        // int passed directly would select the overload that treats it as a string resource id.
        // Row 1 fills only tvInteAllNum1, with today's total.
        tvTotal.setText("" + integralInfo.getUserAllScore());
        tvInteAllNum1.setText("" + integralInfo.getAllScoreOfToday());
        tvInteAllNum2.setText("" + integralInfo.getFirstReadNewsScore());
        // From row 2 on, each tvInteNumN shows the current or today's value and its tvInteAllNumN
        // the matching overall or daily-maximum value. For example, row 4 pairs today's
        // article-reading score with the daily article maximum.
        tvInteNum2.setText("" + integralInfo.getCurrentFirstReadNewsScore());
        tvInteNum3.setText("" + integralInfo.getCurrentFirstSubmitComment());
        tvInteAllNum3.setText("" + integralInfo.getFirstSubmitComment());

        tvInteNum4.setText("" + integralInfo.getReadArticleScoreOfToday());
        tvInteAllNum4.setText("" + integralInfo.getMaxReadArticleOfDay());
        tvInteNum5.setText("" + integralInfo.getSubmitCommentOfToday());
        tvInteAllNum5.setText("" + integralInfo.getMaxCommentOfDay());
        tvInteNum6.setText("" + integralInfo.getShareArticleOfToday());
        tvInteAllNum6.setText("" + integralInfo.getMaxShareArticle());
        tvInteNum7.setText("" + integralInfo.getCollectArticleOfToday());
        tvInteAllNum7.setText("" + integralInfo.getMaxCollectArticleOfDay());
        tvInteNum8.setText("" + integralInfo.getReadVideoOfToday());
        tvInteAllNum8.setText("" + integralInfo.getMaxReadVideoOfDay());
    }

    @Override
    public void showOrderList(List<ProductOrderInfo> orderInfoList) {

    }

    @Override
    public void showGoodsList(List<InventoryGoodsEntity> goodsList) {

    }

    @Override
    public void showGoodsInfo(InventoryGoodsEntity goodsInfo) {

    }

    @Override
    public void showOrderInfo(ProductOrderInfo productGoodsOrder) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showHint(String msg) {

    }

    @Override
    public void showWarning(String msg) {

    }

    @Override
    public void showInfo(String msg) {

    }

    @Override
    public void showNotice(String msg) {

    }

    /**
     * Left empty, so any toast requested through this view does not appear on this screen.
     */
    @Override
    public void showToast(String content) {

    }

    @Override
    public void showStatus(String msg) {

    }

    @Override
    public void showErrorCode(String msg) {

    }

    @Override
    public void showFailure(String msg) {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, com.quadavex.media.R.id.tv_right})
    public void onClick(View v) {
        // Only the two ids bound by @OnClick reach this switch. Back closes the screen, and the
        // right-hand text opens IntegralRulesActivity.
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case com.quadavex.media.R.id.tv_right://右边
                startActivity(new Intent(getContext(), IntegralRulesActivity.class));
                break;
        }
    }


}
