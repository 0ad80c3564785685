/*
 * Lets the user colour the app either from six preset dynamic skins or from a colour wheel.
 * Picking a preset switches dynamic skins on, saves its index 0 to 5 and passes it to
 * MusicPanelFragment. Picking a wheel colour switches them off, fills the shared
 * ModuleHolder.currentTheme and posts it on EventBus, so subscribed screens recolour through
 * onBusStationSetTheme. The switch state is stored whenever onCheckedChanged runs. The wheel
 * colours are written to preferences in onDestroy, and only while the switch is off.
 */
package com.lordano.onlymusic.module.settings.view;

import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.base.BaseActivity;
import com.lordano.onlymusic.base.SwipeBackLayout;
import com.lordano.onlymusic.common.ModuleHolder;
import com.lordano.onlymusic.module.main.model.holder.IndexTriple;
import com.lordano.onlymusic.module.main.view.MusicPanelFragment;
import com.lordano.onlymusic.module.settings.presenter.ItemCapability;
import com.lordano.onlymusic.module.settings.presenter.ItemPresenter;
import com.lordano.onlymusic.util.PrefsHelper;
import com.lordano.onlymusic.util.ViewTreeUtils;
import com.lordano.onlymusic.widget.ColorWheelView;
import com.lordano.onlymusic.widget.OnColorWheelClickListener;
import com.rey.material.widget.Switch;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class SetSkinActivity extends BaseActivity implements ThemeChangeListener, OnColorWheelClickListener, Switch.OnCheckedChangeListener {

    @Bind(R.id.activity_set_skin)
    LinearLayout vActivitySetSkin;
    @Bind(R.id.set_skin_container)
    LinearLayout vSetSkinContainer;

    @Bind(R.id.set_skin_color_wheel)
    ColorWheelView vColorWheel;
    @Bind(R.id.set_skin_dynamic_skin_switch)
    Switch vDynamicSwitch;

    private TextView selectedSkinView;
    /**
     * The position in this array is the index stored under "setSkinDynamicId". The order must
     * match the checkedId values in onClick, which run from 0 for skin_1 to 5 for skin_6.
     */
    private int[] dynamicSkinIds = new int[]{
            R.id.set_skin_dynamic_skin_1,
            R.id.set_skin_dynamic_skin_2,
            R.id.set_skin_dynamic_skin_3,
            R.id.set_skin_dynamic_skin_4,
            R.id.set_skin_dynamic_skin_5,
            R.id.set_skin_dynamic_skin_6,
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_skin;
    }

    @Override
    public ItemCapability createPresenter() {
        return new ItemPresenter(this);
    }

    @Override
    public void initView() {
        setEdgeMode(SwipeBackLayout.EDGE_RIGHT);
        EventBus.getDefault().register(this);
        vColorWheel.setOnColorWheelClickListener(this);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            vSetSkinContainer.setOrientation(LinearLayout.HORIZONTAL);

        // The saved index picks the highlighted preset; with nothing stored it falls back to 3,
        // the fourth button. A stored value outside 0 to 5 would throw
        // ArrayIndexOutOfBoundsException here, and onClick only writes 0 to 5.
        selectedSkinView = (TextView) findViewById(dynamicSkinIds[
                PrefsHelper.getInt(this, "setSkinDynamicId", 3)]);
        selectedSkinView.setBackgroundResource(R.color.bg_album_title);

        vDynamicSwitch = (Switch) findViewById(R.id.set_skin_dynamic_skin_switch);
        vDynamicSwitch.setChecked(PrefsHelper.getBoolean(this, "isUseDynamicSkin", true));
        // The saved state is set before the listener is attached, so restoring it cannot reach
        // onCheckedChanged or write back to preferences.
        vDynamicSwitch.setOnCheckedChangeListener(this);
        findViewById(R.id.set_skin_classic_skin).setOnClickListener(new SetSkinThemeClickListener(this));

        if (ModuleHolder.currentTheme != null)
            onBusStationSetTheme(ModuleHolder.currentTheme);
    }

    // 收到总线站发送的信息后根据主体色重新配色
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetTheme(IndexTriple busSetTheme) {
        vActivitySetSkin.setBackgroundColor(busSetTheme.first);
        vColorWheel.setColorWheelBackgroundColor(busSetTheme.first);
        List<View> outputList = new ArrayList<>();
        ViewTreeUtils.collectViews(outputList, vActivitySetSkin);
        int count = outputList.size();
        // Each view collected under the root is coloured by type. Text takes second, cards take
        // first as background, and images take third as a tint. The image at index 10 and the last
        // view collected keep their own colours.
        for (int i = 0; i < count; i++) {
            View childView = outputList.get(i);
            if (childView instanceof TextView)
                ((TextView) childView).setTextColor(busSetTheme.second);
            else if (childView instanceof CardView)
                ((CardView) childView).setCardBackgroundColor(busSetTheme.first);
            else if (i != count - 1 && i != 10 && childView instanceof ImageView)
                ((ImageView) childView).setColorFilter(busSetTheme.third);
        }
    }

    @OnClick({R.id.set_skin_dynamic_skin_1, R.id.set_skin_dynamic_skin_2, R.id.set_skin_dynamic_skin_3,
            R.id.set_skin_dynamic_skin_4, R.id.set_skin_dynamic_skin_5, R.id.set_skin_dynamic_skin_6})
    @Override
    public void onClick(View v) {
        // The switch is turned on before the same-view check, so clicking the already selected
        // preset still re-enables dynamic skins.
        if (!vDynamicSwitch.isChecked())
            vDynamicSwitch.setChecked(true);
        if (selectedSkinView == v)
            return;

        TextView clickedSkinView = (TextView) v;

        if (selectedSkinView != null)
            selectedSkinView.setBackgroundResource(R.color.bg_list_item);
        clickedSkinView.setBackgroundResource(R.color.bg_album_title);

        int checkedId = 0;
        // Example: a click on set_skin_dynamic_skin_4 gives checkedId 3, the position of that id
        // in dynamicSkinIds, so reopening the screen highlights the same button.
        switch (v.getId()) {
            case R.id.set_skin_dynamic_skin_1:
                checkedId = 0;
                break;
            case R.id.set_skin_dynamic_skin_2:
                checkedId = 1;
                break;
            case R.id.set_skin_dynamic_skin_3:
                checkedId = 2;
                break;
            case R.id.set_skin_dynamic_skin_4:
                checkedId = 3;
                break;
            case R.id.set_skin_dynamic_skin_5:
                checkedId = 4;
                break;
            case R.id.set_skin_dynamic_skin_6:
                checkedId = 5;
                break;
        }
        PrefsHelper.putInt(this, "setSkinDynamicId", checkedId);
        MusicPanelFragment.getInstance().setSkinDynamicId(checkedId);
        selectedSkinView = clickedSkinView;
    }

    @Override
    public void onColorClick(View colorWheel, String wheelColor, String wheelStrokeColor) {
        if (vDynamicSwitch.isChecked())
            vDynamicSwitch.setChecked(false);

        if (ModuleHolder.currentTheme == null)
            ModuleHolder.currentTheme = new IndexTriple();

        // wheelColor becomes the background, and wheelStrokeColor sets both second and third.
        // Color.parseColor throws IllegalArgumentException on text it cannot parse: "#FF0000"
        // parses, "#12" does not.
        ModuleHolder.currentTheme.first = Color.parseColor(wheelColor);
        // The stroke colour fills both third and second, so titles, body text and icon tints all
        // share one colour.
        ModuleHolder.currentTheme.third = Color.parseColor(wheelStrokeColor);
        ModuleHolder.currentTheme.second = Color.parseColor(wheelStrokeColor);
        EventBus.getDefault().post(ModuleHolder.currentTheme);
    }

    @Override
    public void onCheckedChanged(Switch view, boolean isChecked) {
        PrefsHelper.putBoolean(this, "isUseDynamicSkin", isChecked);
        // Passing the value straight to MusicPanelFragment means it takes effect without waiting
        // for onDestroy.
        MusicPanelFragment.getInstance().setUseDynamicSkin(isChecked);
    }

    @Override
    protected void onDestroy() {
        // Only the wheel path keeps colours in currentTheme for saving. third goes under the title
        // text key and second under the body text key.
        if (!vDynamicSwitch.isChecked() && ModuleHolder.currentTheme != null) {
            PrefsHelper.putInt(this, "themeBackgroundColor", ModuleHolder.currentTheme.first);
            PrefsHelper.putInt(this, "themeTitleTextColor", ModuleHolder.currentTheme.third);
            PrefsHelper.putInt(this, "themeBodyTextColor", ModuleHolder.currentTheme.second);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
