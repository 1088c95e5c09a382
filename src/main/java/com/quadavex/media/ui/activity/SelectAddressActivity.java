/*
 * Shows a list of places passed in by the caller and returns the one the user taps. initView
 * creates the adapter and wires the list, and initData then fills it from the "data" extra, so
 * initView must run first. A tap returns the chosen Poi in the "address" extra with RESULT_OK and
 * finishes, while the back button finishes without setting a result.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.Poi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csjrb.quadavex.R;
import com.quadavex.common.base.BaseActivity;
import com.quadavex.media.ui.adapter.SelectAddressAdapter;

import java.util.ArrayList;

/**
 * 地址列表
 *
 */
public class SelectAddressActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    private SelectAddressAdapter adapter;

    private ArrayList<Poi> addressList;

    @Override
    public int getLayoutId() {
        return com.quadavex.media.R.layout.activity_select_address;
    }

    @Override
    public void initData() {
        // Kept in a field because the click handler looks up the tapped row by its position in
        // this same list that the adapter displays.
        addressList = getIntent().getParcelableArrayListExtra("data");
        adapter.setList(addressList);
    }

    @Override
    public int initView() {
        adapter = new SelectAddressAdapter(com.quadavex.media.R.layout.item_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onAddressItemClick(adapter,view,position);
        });
        return 0;
    }

    private void onAddressItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("address", addressList.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }
}
