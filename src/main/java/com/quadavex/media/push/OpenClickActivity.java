/*
 * Acts as a screen with no UI of its own. It makes sure app storage and HTTP settings exist, takes
 * the push text from the intent, hands the parsed entity to the main screen, and then always
 * closes itself.
 */
package com.quadavex.media.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quadavex.media.entity.ThirdPushEntity;
import com.quadavex.media.ui.activity.MainActivity;
import com.tencent.mmkv.MMKV;

import app.core.base.HttpConfig;
import app.media.base.util.JsonUtil;

/**
 * 厂商通道推送的点击入口：推送内容（JSON，华为通道在 intent 的 data 里，其他通道在 extra
 * "JMessageExtra" 里）读成 ThirdPushEntity，交给 MainActivity（"PUSH_TYPE" 为 "HW"，"entity"）
 * 按内容模型打开详情页。
 */
public class OpenClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A push tapped while the app is not running comes here first: storage and HTTP are set up
        // as LaunchActivity does.
        if (HttpConfig.getCurrent() == null) {
            MMKV.initialize(getApplicationContext());
            new HttpConfig().baseUrl("https://site.news.example/app/").timeout(5).build();
        }
        // The intent's data wins; the extra is read only when the data is null.
        String json = getIntent().getData() != null ? getIntent().getData().toString() : getIntent().getStringExtra("JMessageExtra");
        // With no payload, nothing is started and the activity just finishes, so a tap without
        // content opens no screen.
        if (!TextUtils.isEmpty(json)) {
            ThirdPushEntity entity = JsonUtil.fromJson(json, ThirdPushEntity.class);
            Intent intent = new Intent(this, MainActivity.class);
            // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
            // cleared instead of a new copy being stacked on them. NEW_TASK lets the launch work
            // from a tap that came from outside a running task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("PUSH_TYPE", "HW");
            intent.putExtra("entity", entity);
            startActivity(intent);
        }
        // finish runs on every path, so this screen never stays in the back stack.
        finish();
    }
}
