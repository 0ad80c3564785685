/*
 * Shows playlists as side-by-side columns in a horizontal RecyclerView, with a row of column
 * titles above and a drop-down menu to rename, add, manage or delete playlists. showPlaylists must
 * run before updatePlaylists, because it builds the title row and stores the playlist list that
 * updatePlaylists hands to the new adapter. EventBus handlers, run on the main thread, later swap
 * in new playlist data, display settings or theme colors, mostly by rebuilding the adapter.
 * Tapping a title stores its column in selectedIndex and slides the menu under it, and the menu
 * buttons then act on that column's playlist.
 */
package com.lordano.onlymusic.module.main.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lordano.onlymusic.R;
import com.lordano.onlymusic.base.BaseFragment;
import com.lordano.onlymusic.common.ModuleHolder;
import com.lordano.onlymusic.dao.recordlist.PlaylistManager;
import com.lordano.onlymusic.dao.recordlist.model.Playlist;
import com.lordano.onlymusic.dao.recordlist.model.Record;
import com.lordano.onlymusic.module.main.model.holder.IndexTriple;
import com.lordano.onlymusic.module.main.model.holder.PlaylistGroup;
import com.lordano.onlymusic.module.main.presenter.RecordListController;
import com.lordano.onlymusic.module.main.presenter.RecordListPresenter;
import com.lordano.onlymusic.module.main.view.adapter.MusicItemClickListener;
import com.lordano.onlymusic.module.main.view.adapter.MusicListAdapter;
import com.lordano.onlymusic.module.main.view.adapter.MusicListViewHolder;
import com.lordano.onlymusic.module.main.view.adapter.PlaylistAdapter;
import com.lordano.onlymusic.module.settings.view.PlaylistActivity;
import com.lordano.onlymusic.module.settings.view.SettingsOptionHolder;
import com.lordano.onlymusic.module.settings.view.SettingsStateHolder;
import com.lordano.onlymusic.util.DensityUtils;
import com.lordano.onlymusic.util.DisplayUtils;
import com.lordano.onlymusic.util.Logger;
import com.lordano.onlymusic.util.PrefsHelper;
import com.lordano.onlymusic.util.ToastUtils;
import com.rey.material.app.Dialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own menu animations to learn when the menu may be toggled again and when its
 * container can be hidden.
 */
public class MusicListFragment extends BaseFragment implements Animation.AnimationListener, MusicItemClickListener, PlaylistView {

    /**
     * Single shared instance handed out by getInstance. It is not cleared in onDestroy.
     */
    private static MusicListFragment instance;
    /**
     * Mirrors the album-display setting. While it is true, theme changes skip the adapter
     * highlight colors.
     */
    private boolean isDisplayAlbum;
    @Bind(R.id.playList)
    RecyclerView vPlayList;
    @Bind(R.id.playList_title_container)
    LinearLayout vTitleContainer;
    @Bind(R.id.music_panel_shadow)
    ImageView vMusicPanelShadow;
    @Bind(R.id.music_panel_shadow_Vertical)
    ImageView vMusicPanelShadowVertical;
    @Bind(R.id.playList_menu)
    RelativeLayout vPlayListMenu;
    @Bind(R.id.playList_menu_container)
    FrameLayout vPlayListMenuContainer;
    /**
     * Column title TextViews in left-to-right order. A title's index here is the index used into
     * displayedPlaylists.
     */
    List titleViews;
    int playListColumns;
    int itemSize;
    private LinearLayoutManager layoutManager;
    List playlists;
    /**
     * Playlists named by the title row, where entry i belongs to title i. It can be shorter than
     * titleViews, which leaves the trailing titles blank.
     */
    List displayedPlaylists;
    /**
     * Column of the title that last opened the menu, as found by titleViews.indexOf.
     */
    int selectedIndex;
    int menuStartIndex;
    Playlist selectedPlaylist;
    /**
     * 2 in landscape and 1 otherwise. Dividing the column width by it fits twice as many columns
     * across a landscape screen.
     */
    private int orientationFactor;
    int scrollOffset;
    PlaylistAdapter adapter;

    /**
     * isMenuShown holds the target state, set as soon as a show or hide animation starts.
     */
    private boolean isMenuShown = false;
    /**
     * False while a show or hide animation runs. toggleMenu ignores taps until onAnimationEnd sets
     * it back to true.
     */
    private boolean isMenuAnimEnd = true;
    private TranslateAnimation showMenuAnimation;
    private TranslateAnimation hideMenuAnimation;
    Dialog editDialog;
    Dialog deleteDialog;
    EditText editText;
    private TextInputLayout textInputLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_music_list;
    }

    @Override
    public void setTitleAlpha(int alpha) {
        int themeColor;
        if (ModuleHolder.currentTheme == null) {
            themeColor = activity.getResources().getColor(R.color.text_color);
        } else {
            themeColor = ModuleHolder.currentTheme.third;
        }
        // Only the alpha channel is scaled, by alpha/255, and the RGB is kept. An opaque color
        // with alpha 128 gives 255*128/255 = 128, and a theme alpha of 200 gives 200*128/255 = 100
        // after integer division.
        int tintColor = Color.argb(Color.alpha(themeColor) * alpha / 255, Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor));
        for (TextView view : (List<TextView>) titleViews) {
            view.setTextColor(tintColor);
        }
    }

    @Override
    public void initView(View v) {
        EventBus.getDefault().register(this);
        ((RecordListController) model).loadData();
        // onBusStationSetTheme dereferences titleViews, adapter and vPlayListMenu, so this call
        // works only once showPlaylists and updatePlaylists have run.
        if (ModuleHolder.currentTheme != null) {
            onBusStationSetTheme(ModuleHolder.currentTheme);
        }
    }

    @Override
    public void onItemClick(MusicListAdapter adapter, View v) {
        Logger.log("- - - - - - - - - - onRecyclerItemClick - - - - - - - - - - -");
        // The row's view holder is kept as the view's tag. Its position, plus the adapter's
        // playlist id and records, go into a PlaylistGroup posted to EventBus subscribers.
        MusicListViewHolder holder = (MusicListViewHolder) v.getTag();
        PlaylistGroup group = new PlaylistGroup(
                adapter.playlistId,
                holder.position,
                adapter.getRecords());
        EventBus.getDefault().post(group);
    }

    @Override
    public void showPlaylists(List playlists) {
        this.playlists = playlists;
        //初始化显示播放列表标题
        int colNum = PrefsHelper.getInt(activity, "playListCol", 3);
        // colNum comes from the playListCol preference, default 3. updatePlaylists reads the same
        // key, so the title count and the column count agree.
        titleViews = new ArrayList<>();
        // One LayoutParams with weight 1 is shared by every title, so the titles split the
        // container width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        int padding;

        for (int i = 0; i < colNum; i++) {
            TextView title = new TextView(activity);
            title.setSingleLine(true);
            padding = DensityUtils.dpToPx(activity, 8);
            title.setPadding(padding, padding, padding, padding);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            title.setLayoutParams(params);
            title.setOnClickListener(new MenuButtonClickListener(this));
            // Titles beyond the playlist count stay blank. With 2 playlists and 3 columns, the
            // third title has no text.
            if (i < playlists.size()) {
                title.setText(((Playlist) playlists.get(i)).getPlaylistName());
            }
            titleViews.add(title);
            vTitleContainer.addView(title);
        }
        // Holds at most colNum entries. With 5 playlists and 3 columns it is a subList view of the
        // first 3, backed by playlists. With fewer playlists it is the list itself.
        if (playlists.size() >= colNum) {
            displayedPlaylists = playlists.subList(0, colNum);
        } else {
            displayedPlaylists = playlists;
        }
    }

    @Override
    public Object createModel() {
        return createPresenter();
    }

    @Override
    public void updatePlaylists(List recordLists) {
        // The divider preference acts inverted on the shadows. With dividers enabled (the
        // default), both shadow images are hidden; otherwise both are shown.
        isDisplayAlbum = PrefsHelper.getBoolean(activity, "isDisplayAlbum", false);
        //是否显示播放列表分割线
        if (PrefsHelper.getBoolean(activity, "isDisplayListDivider", true)) {
            vMusicPanelShadow.setVisibility(View.GONE);
            vMusicPanelShadowVertical.setVisibility(View.GONE);
        } else {
            vMusicPanelShadow.setVisibility(View.VISIBLE);
            vMusicPanelShadowVertical.setVisibility(View.VISIBLE);
        }

        //初始化播放列表
        vPlayList.setHasFixedSize(true);
        // A horizontal linear layout gives each playlist its own column, scrolled sideways.
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        vPlayList.setLayoutManager(layoutManager);
        vPlayList.setItemAnimator(new DefaultItemAnimator());
        playListColumns = PrefsHelper.getInt(activity, "playListCol", 3);
        orientationFactor = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
        // Column width in pixels, by integer division. A 1080-px portrait screen with 3 columns
        // gives 1080/3/1 = 360, and a 1920-px landscape screen gives 1920/3/2 = 320.
        itemSize = DisplayUtils.getScreenWidth(activity) / playListColumns / orientationFactor;
        // Uses the playlists stored by showPlaylists, so that call must come first. This fragment
        // is passed in as the item click listener.
        adapter = new PlaylistAdapter(activity, playlists, recordLists, itemSize, this);
        vPlayList.setAdapter(adapter);
        vPlayList.setOnScrollListener(new MusicListScrollListener(this));
    }

    @Override
    public void showMenuPlaylists(List playlists) {
        // Unlike in showPlaylists, the list is stored without a cap. Only the first
        // titleViews.size() entries get a title, and titles past the end of the list are cleared.
        displayedPlaylists = playlists;
        Logger.log("setPlayListTitle:" + JSON.toJSONString(displayedPlaylists));
        int titleSize = titleViews.size();
        int playlistSize = playlists.size();
        for (int i = 0; i < titleSize; i++) {
            if (i < playlistSize) {
                ((TextView) titleViews.get(i)).setText(((Playlist) playlists.get(i)).getPlaylistName());
            } else {
                ((TextView) titleViews.get(i)).setText("");
            }
        }
    }

    /**
     * createModel returns this presenter, built with this fragment as its view.
     */
    public RecordListController createPresenter() {
        return new RecordListPresenter(this);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // After the hide animation the container becomes invisible. Until then, fillAfter keeps
        // the menu at the animation's end position.
        this.isMenuAnimEnd = true;
        if (!isMenuShown) {
            vPlayListMenuContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    private void showEditDialog(Context context, String title, String tips, String content, View.OnClickListener listener) {
        // The dialog is built once and then reused. Later calls replace only the hint, the text,
        // the title and the confirm listener, so the context and the cancel listener stay those of
        // the first call.
        if (editDialog == null) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_playlist_name, null, false);
            textInputLayout = (TextInputLayout) dialogView.findViewById(R.id.dialog_textInputLayout);
            textInputLayout.setHint(tips);
            editText = (EditText) dialogView.findViewById(R.id.dialog_editText);
            editText.setText(content);

            editDialog = new Dialog(context);
            editDialog.title(title).contentView(dialogView)
                    .positiveAction(context.getString(R.string.sure))
                    .positiveActionClickListener(listener)
                    .negativeAction(context.getString(R.string.cancel))
                    .negativeActionClickListener(new DismissRenameDialogListener(this))
                    .cancelable(true)
                    .show();
        } else {
            textInputLayout.setHint(tips);
            editText.setText(content);
            editDialog.title(title).positiveActionClickListener(listener).show();
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetAppendRecordToPlayList(SparseArray addResult) {
        // Only the first entry's playlist id is looked up, so the SparseArray must hold at least
        // one Record. The adapter item refreshed is the one at that playlist's stored position.
        List<Playlist> playlists = PlaylistManager.getPlaylistDaoSession().getPlaylistDao().queryRaw(
                " where _id= ? ", String.valueOf(((Record) addResult.valueAt(0)).getPlaylistId()));
        if (playlists != null) {
            Playlist playlist = playlists.get(0);
            adapter.refreshItem(playlist.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetNewPlaylistData(List newPlaylists) {
        //更新播放列表
        playlists = newPlaylists;
        // Both the local list and the presenter's static list are replaced, so refresh and the new
        // adapter see the same playlists. displayedPlaylists takes the full list, and
        // showMenuPlaylists relabels the titles from it.
        RecordListPresenter.playlists = newPlaylists;
        displayedPlaylists = newPlaylists;
        showMenuPlaylists(displayedPlaylists);
        ((RecordListController) model).refresh();
        // Built after refresh(), so it reads recordLists as that call left them.
        adapter = new PlaylistAdapter(activity, playlists, RecordListPresenter.recordLists, itemSize, this);
        vPlayList.setAdapter(adapter);
        scrollOffset = 0;
        // The theme highlight is applied to the new adapter here, rather than carried over from
        // the old one.
        if (ModuleHolder.currentTheme != null) {
            adapter.setHighlight(ModuleHolder.currentTheme.first, ModuleHolder.currentTheme.second);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetPlayListDisplayAlbum(SettingsOptionHolder holder) {
        isDisplayAlbum = holder.enabled;
        adapter.setDisplayAlbum(holder.enabled);
        // Highlight colors are applied only when album display is off. This matches
        // onBusStationSetTheme, which skips them while isDisplayAlbum is true.
        if (!holder.enabled && ModuleHolder.currentTheme != null) {
            adapter.setHighlight(ModuleHolder.currentTheme.first, ModuleHolder.currentTheme.second);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetPlayListDisplayDivider(SettingsStateHolder holder) {
        // Same inverted mapping as in updatePlaylists: enabled dividers hide the shadows.
        if (holder.enabled) {
            vMusicPanelShadow.setVisibility(View.GONE);
            vMusicPanelShadowVertical.setVisibility(View.GONE);
        } else {
            vMusicPanelShadow.setVisibility(View.VISIBLE);
            vMusicPanelShadowVertical.setVisibility(View.VISIBLE);
        }
        // The adapter is rebuilt with the presenter's current record lists and the existing
        // itemSize, then themed again. Unlike the album handler, this sets the highlight whatever
        // isDisplayAlbum is.
        adapter = new PlaylistAdapter(activity, playlists, RecordListPresenter.recordLists, itemSize, this);
        vPlayList.setAdapter(adapter);
        if (ModuleHolder.currentTheme != null) {
            adapter.setHighlight(ModuleHolder.currentTheme.first, ModuleHolder.currentTheme.second);
        }
    }

    /**
     * 设置三栏颜色
     *
     * @param holder IndexTriple
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetTheme(IndexTriple holder) {
        // From IndexTriple, third colors the titles. first and second form the adapter highlight
        // pair, first is also the menu background, and second colors the menu button text.
        for (TextView view : (List<TextView>) titleViews) {
            view.setTextColor(holder.third);
        }
        if (!isDisplayAlbum) {
            adapter.setHighlight(holder.first, holder.second);
        }

        //设置菜单背景色
        vPlayListMenu.setBackgroundColor(holder.first);
        //设置菜单按钮的颜色
        LinearLayout menuLayout = (LinearLayout) vPlayListMenu.getChildAt(0);
        // vPlayListMenu's first child must be a LinearLayout whose children are all TextViews,
        // otherwise these casts fail.
        int length = menuLayout.getChildCount();
        for (int i = 0; i < length; i++) {
            ((TextView) menuLayout.getChildAt(i)).setTextColor(holder.second);
        }
    }

    @Override
    @OnClick({R.id.playList_menu_edit, R.id.playList_menu_add, R.id.playList_menu_manager, R.id.playList_menu_delete})
    public void onClick(View view) {
        // selectedIndex comes from the last title that opened the menu. A blank title past the end
        // of displayedPlaylists selects no playlist: add still works, rename and delete do nothing.
        selectedPlaylist = selectedIndex < displayedPlaylists.size() ? (Playlist) displayedPlaylists.get(selectedIndex) : null;
        switch (view.getId()) {
            case R.id.playList_menu_edit:
                if (selectedPlaylist == null) break;
                showEditDialog(activity,
                        activity.getString(R.string.dialog_title_edit_playlist_name),
                        activity.getString(R.string.tips_playlist_edit),
                        selectedPlaylist.getPlaylistName(),
                        new PlaylistRenameConfirmListener(this));
                break;
            case R.id.playList_menu_add:
                showEditDialog(activity,
                        activity.getString(R.string.dialog_title_add_playlist),
                        activity.getString(R.string.tips_playlist_add), "",
                        new PlaylistCreateListener(this));
                break;
            case R.id.playList_menu_manager:
                launchActivity(PlaylistActivity.class);
                break;
            case R.id.playList_menu_delete:
                if (selectedPlaylist == null) break;
                //默认列表不能删除
                if (selectedPlaylist.getIsDefault() != null && selectedPlaylist.getIsDefault()) {
                    // Reached only when isDefault is true. A null isDefault counts as not default
                    // and goes on to the delete dialog.
                    ToastUtils.showToast(activity, activity.getString(R.string.tips_playlist_delete_fail_tips));
                    break;
                }
                // A new message view is built on each delete, so the text names the currently
                // selected playlist. A reused dialog only swaps in this view and keeps the confirm
                // and cancel listeners from its first build.
                TextView messageView = new TextView(activity);
                messageView.setText(String.format(activity.getString(R.string.tips_playlist_delete), selectedPlaylist.getPlaylistName()));
                int padding = DensityUtils.dpToPx(activity, 8);
                messageView.setPadding(padding, padding, padding, padding);
                if (deleteDialog == null) {
                    deleteDialog = new Dialog(activity);
                    deleteDialog.title(activity.getString(R.string.dialog_title_delete_playlist))
                            .contentView(messageView)
                            .positiveAction(activity.getString(R.string.sure))
                            .positiveActionClickListener(new DeletePlaylistListener(this))
                            .negativeAction(activity.getString(R.string.cancel))
                            .negativeActionClickListener(new DismissMenuListener(this))
                            .cancelable(true)
                            .show();
                } else {
                    deleteDialog.contentView(messageView).show();
                }
                break;
            default:
                break;
        }
    }

    // Entry point for the click listeners of the titles and the menu container
    static void toggleMenu(MusicListFragment fragment, View view) {
        fragment.toggleMenu(view);
    }

    private void toggleMenu(View v) {
        Logger.log("isMenuAnimEnd: " + (isMenuAnimEnd ? "true" : "false"));
        // Taps during a running show or hide animation are dropped, so a toggle never starts a
        // second animation over the first.
        if (!isMenuAnimEnd) {
            return;
        }
        if (isMenuShown) {
            // Built on the first hide, using the menu height at that moment. It slides the menu up
            // by its own height over 200 ms.
            if (hideMenuAnimation == null) {
                hideMenuAnimation = new TranslateAnimation(0, 0, 0, -vPlayListMenu.getHeight());
                hideMenuAnimation.setDuration(200L);
                hideMenuAnimation.setFillAfter(true);
                hideMenuAnimation.setInterpolator(new DecelerateInterpolator());
                hideMenuAnimation.setAnimationListener(this);
            }
            isMenuAnimEnd = false;
            isMenuShown = false;
            // Any finished animation still held by fillAfter is cleared before the reused one
            // starts.
            vPlayListMenu.clearAnimation();
            vPlayListMenu.startAnimation(hideMenuAnimation);
        } else {
            // The menu's left edge moves to the tapped title's x, so it opens under that column.
            vPlayListMenu.setX(v.getX());
            vPlayListMenuContainer.setVisibility(View.VISIBLE);
            // On the first show only, the menu takes the tapped title's width, which fits every
            // column because the titles share equal weights. A tap on the container around the
            // menu is wired to toggle it closed.
            if (showMenuAnimation == null) {
                vPlayListMenu.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp = vPlayListMenu.getLayoutParams();
                ((FrameLayout.LayoutParams) lp).width = v.getWidth();
                vPlayListMenu.setLayoutParams(lp);
                vPlayListMenuContainer.setOnClickListener(new MenuButtonClickListener(this));
                // Drops the menu from one menu height above into place over 300 ms, with a bounce.
                showMenuAnimation = new TranslateAnimation(0, 0, -vPlayListMenu.getHeight(), 0);
                showMenuAnimation.setDuration(300L);
                showMenuAnimation.setFillAfter(true);
                showMenuAnimation.setInterpolator(new BounceInterpolator());
                showMenuAnimation.setAnimationListener(this);
            }
            isMenuAnimEnd = false;
            isMenuShown = true;
            vPlayListMenu.clearAnimation();
            vPlayListMenu.startAnimation(showMenuAnimation);
            Logger.log("vTitleList.indexOf(v): " + titleViews.indexOf(v));
            // Set only in the show branch, so the menu buttons act on the column whose title
            // opened the menu. A container tap takes the hide branch and leaves it unchanged.
            selectedIndex = titleViews.indexOf(v);
        }
    }

    @Override
    public void onDestroy() {
        // The resets below leave the menu hidden and idle and drop the dialogs and animations, so
        // an instance reused from getInstance rebuilds them on next use.
        EventBus.getDefault().unregister(this);
        showMenuAnimation = null;
        hideMenuAnimation = null;
        isMenuShown = false;
        isMenuAnimEnd = true;
        editDialog = null;
        deleteDialog = null;
        super.onDestroy();
    }

    public static MusicListFragment getInstance() {
        // Creates the instance on first call and returns that same instance on every later call.
        if (instance == null) {
            instance = new MusicListFragment();
        }
        return instance;
    }
}
