/*
 * Shows three invite tabs in a `ViewPager` with a sliding tab strip: entering a code, the user's
 * own code, and the invite record. `initData` fills `titles` before `initFragments` runs, because
 * one fragment is made for each title and is given that title in its arguments. `fragments` and
 * `titles` are parallel lists that the pager adapter reads by index. `initView` sets the heading
 * text.
 */
package com.quadavex.media.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quadavex.common.base.BaseActivity;
import com.quadavex.media.R;
import com.quadavex.media.base.adapter.ViewPagerAdapter;
import com.quadavex.media.ui.fragment.InvitationCodeFragment;
import com.quadavex.media.ui.fragment.InvitedRecordFragment;
import com.quadavex.media.ui.fragment.MyInvitationCodeFragment;

import java.util.ArrayList;
import java.util.List;

public class InviteCodeActivity extends BaseActivity {

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.tabLayout)
    public RelativeLayout tabLayout;

    @BindView(R.id.slTable)
    public SlidingTabLayout slTable;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.close)
    public ImageView close;

    @OnClick({R.id.close})
    public void onClick() {
        finish();
    }

    /**
     * Same order and length as `titles`: index i is the page whose tab shows `titles.get(i)`.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ViewPagerAdapter adapter;

    @Override
    public int initView() {
        title.setText(getResources().getText(R.string.invite_code));
        return 0;
    }

    @Override
    public void initData() {
        titles.add(getResources().getString(R.string.enter_invitation_code));
        titles.add(getResources().getString(R.string.my_invite_code));
        titles.add(getResources().getString(R.string.invite_record));
        initFragments();
    }

    private void initFragments() {
        // Clearing first keeps repeated calls from stacking extra fragments.
        fragments.clear();

        for (String title : titles) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            // The fragment type is picked by comparing against the localized strings; any title
            // other than the first two gets the invite-record fragment.
            if (title.equals(getResources().getString(R.string.enter_invitation_code))) {
                Fragment fragment = new InvitationCodeFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (title.equals(getResources().getString(R.string.my_invite_code))) {
                Fragment fragment = new MyInvitationCodeFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else {
                Fragment fragment = new InvitedRecordFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }

        // The adapter gets the parallel lists and uses the activity's fragment manager to host the
        // pages.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);

        viewPager.setAdapter(adapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set
        // before this call.
        slTable.setViewPager(viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_code;
    }
}
