/*
 * Shows the music panel: a reversed horizontal record pager, the current title, play/previous/next
 * tips, a three-way play-mode switch and a small card that opens a poetry screen. The panel keeps
 * its pager position in step with a remote IMusicPlayer. The pager position is always one more
 * than the record index. EventBus events for play control, playlist changes, appended records and
 * themes update that state. setPlayer restores the last session from preferences or from the
 * running player, and onDestroy writes the mode, playlist id, position and theme colours back.
 * initView must run before setPlayer, and setPlayer before the play-control, append, playlist and
 * scroll events, because those handlers call mPlayer.
 */
package com.lordano.onlymusic.module.main.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.alibaba.fastjson.JSON;
import com.lordano.onlymusic.IMusicPlayer;
import com.lordano.onlymusic.R;
import com.lordano.onlymusic.base.BaseFragment;
import com.lordano.onlymusic.common.ModuleHolder;
import com.lordano.onlymusic.dao.poetrybook.PoetryDbProvider;
import com.lordano.onlymusic.dao.poetrybook.model.Poetry;
import com.lordano.onlymusic.dao.recordlist.model.Playlist;
import com.lordano.onlymusic.dao.recordlist.model.Record;
import com.lordano.onlymusic.module.main.model.holder.IndexTriple;
import com.lordano.onlymusic.module.main.model.holder.PlaylistGroup;
import com.lordano.onlymusic.module.main.model.holder.PositionHolder;
import com.lordano.onlymusic.module.main.model.holder.ValueHolder;
import com.lordano.onlymusic.module.main.presenter.PlaylistCheckPresenter;
import com.lordano.onlymusic.module.main.presenter.RecordListPresenter;
import com.lordano.onlymusic.module.main.view.adapter.RecordItemClickListener;
import com.lordano.onlymusic.module.main.view.adapter.RecordPagerAdapter;
import com.lordano.onlymusic.module.settings.view.PoetryActivity;
import com.lordano.onlymusic.service.PlaybackStateEvent;
import com.lordano.onlymusic.util.DensityUtils;
import com.lordano.onlymusic.util.DisplayUtils;
import com.lordano.onlymusic.util.Logger;
import com.lordano.onlymusic.util.PrefsHelper;
import com.lordano.onlymusic.util.TripleDesCipher;
import com.lordano.onlymusic.widget.OnSwitchStatusChangeListener;
import com.lordano.onlymusic.widget.ThreeStatusSwitch;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Serves as the pager adapter's item click listener and as the play-mode switch's status listener,
 * so record taps and mode changes both arrive here.
 */
public class MusicPanelFragment extends BaseFragment implements RecordItemClickListener, MusicPanelTag, OnSwitchStatusChangeListener {

    /**
     * getInstance creates this on its first call and hands back the same object after that.
     */
    private static MusicPanelFragment sInstance;
    /**
     * The bound fields are package-private because the generated binder, a separate class in the
     * same package, assigns and clears them directly.
     */
    @Bind(R.id.music_panel_title) TextView vRecordTitle;
    @Bind(R.id.music_panel_record_pager) RecyclerView vRecordPager;
    @Bind(R.id.record_tips_play) ImageView vTipsPlay;
    @Bind(R.id.record_tips_previous) ImageView vTipsPrevious;
    @Bind(R.id.record_tips_next) ImageView vTipsNext;
    @Bind(R.id.music_panel_player) CircleImageView vMusicPanelPlayer;
    @Bind(R.id.music_panel_threeStatusSwitch) ThreeStatusSwitch vPlayModeSwitch;
    @Bind(R.id.smallart_card) CardView vSmallArtCard;
    @Bind(R.id.smallart_card_img) AppCompatImageView vSmallArtImage;

    /**
     * Remote player set by setPlayer; each call on it can throw RemoteException, which most
     * callers here only print.
     */
    IMusicPlayer mPlayer;
    LinearLayoutManager mLayoutManager;
    RecordPagerAdapter mRecordAdapter;
    int mRecordPagerMargin;
    int mRecordPagerWidth;
    int mRecordItemSpacing;
    int mRecordCount;
    int mRecordItemWidth;
    int mRecordPagerMaxScroll;
    /**
     * Raised each time a new record list is assigned together with a scroll back by mScrollOffset.
     */
    boolean mPendingScroll;
    /**
     * Used as a negative scroll distance to return the pager to its start; onDestroy resets it to
     * 0.
     */
    int mScrollOffset;
    /**
     * Records of the playlist in the pager; stays null if restorePlayerState finds no playlist
     * with the current id.
     */
    List mRecordList;
    /**
     * Record image found at mScrollToPosition by startRotateAlbum; seekToRecord sets its rotation
     * back to 0 before moving on.
     */
    View mRotatingView;
    boolean mUseDynamicSkin;
    int mSkinDynamicId;
    int mScrollToPosition = 1;//Pager Position, One More Than The Record Index
    private Poetry mPoetry;
    /**
     * -1 means no playlist is loaded; onDestroy saves this value, and restorePlayerState treats a
     * saved -1 as nothing to restore.
     */
    private Long mCurrentPlaylistId = -1L;
    /**
     * Message 0 is sent by startRotateAlbum and cancelled by stopRotateAlbum; message 1 is
     * re-queued 1000 ms ahead each time the tips are shown. PanelHandlerCallback receives both.
     */
    Handler mHandler = new Handler(new PanelHandlerCallback(this));
    /**
     * When false, showPoetryCard does nothing, so the card keeps whatever state it had.
     */
    private boolean mHideEventEnabled;


    /**
     * Turns a record index into a pager position, for example index 2 gives mScrollToPosition 3.
     * If isPlaying throws, rotation and setRepeatMode are skipped, but the title and card are
     * already updated and the log line still runs.
     */
    void seekToRecord(int position, String recordName) {
        int toPlayPosition = position + 1;
        try {
            // Reset Any Previous Selections
            if (mRotatingView != null) mRotatingView.setRotation(0);
            // Set Up New State
            mScrollToPosition = toPlayPosition;

            vRecordTitle.setText(recordName);

            showPoetryCard(recordName);

            if (mPlayer.isPlaying())
                startRotateAlbum();

            // Passes the record index, not the pager position, to setRepeatMode.
            mPlayer.setRepeatMode(position);
        } catch (RemoteException e) {
            e.printStackTrace();
        }


        Logger.log("seekToRecord: mPosition->" + position + " | mRecordName->" + recordName + " | mScrollToPosition:" + mScrollToPosition);
    }

    /**
     * Hides or shows the small art card depending on whether a poetry row is tied to this song. A
     * failed query is swallowed and treated the same as no match.
     */
    private void showPoetryCard(String songName) {
        if (mHideEventEnabled) {
            Logger.log("hideEvent: " + songName);
            List<Poetry> poetrys = null;
            try {
                // Matches rows whose songTrigger equals the encrypted song name, so lookups only
                // find rows stored in encrypted form.
                poetrys = PoetryDbProvider.getDaoSession().getPoetryDao()
                        .queryRaw(" where songTrigger = ?", TripleDesCipher.encrypt(songName));
            } catch (Exception e) {
            }

            if (poetrys == null || poetrys.size() < 1) {
                // The exit animation only plays if the card was showing, but the card is set to
                // GONE either way.
                if (vSmallArtCard.getVisibility() == View.VISIBLE) {
                    vSmallArtCard.clearAnimation();
                    vSmallArtCard.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.out_right));
                }
                vSmallArtCard.setVisibility(View.GONE);
            } else {
                // Only the first match is used. mPoetry is not cleared when a later song has no
                // match, so it keeps the last poetry found.
                mPoetry = poetrys.get(0);
                if (mPoetry != null) {
                    Logger.log("mPoetry: " + JSON.toJSONString(mPoetry));
                    vSmallArtCard.clearAnimation();
                    vSmallArtCard.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.in_right));
                    vSmallArtCard.setVisibility(View.VISIBLE);
                    Picasso.with(activity)
                            .load(R.mipmap.img_default_record_album)
                            .into(vSmallArtImage);
                }
            }
        }

    }

    /**
     * Takes one of two paths. If the player reports a song id other than -1, the title, playlist
     * and position are read from the player. Otherwise the last session is read from preferences
     * and is replayed only if the presenter confirms that both the playlist and the record still
     * exist.
     */
    private void restorePlayerState(IMusicPlayer player) throws RemoteException {
        List<Playlist> playlists = RecordListPresenter.playlists;
        final int playlistSize = playlists.size();
        if (player.getSongId() != -1) {
            // Service Is Playing
            Logger.log("Service正在播放...............................");
            Logger.log("mPlayer.getCurrentMusicBoxID(): " + player.getSongId());
            vRecordTitle.setText(player.getTitle());
            mCurrentPlaylistId = player.getSongId();
            List<Record> recordPagerData = null;
            // Index i of RecordListPresenter.playlists must match index i of recordLists. If no
            // playlist has this id, mRecordList becomes null.
            for (int i = 0; i < playlistSize; i++) {
                if (playlists.get(i).getId() == mCurrentPlaylistId) {
                    recordPagerData = (List<Record>) RecordListPresenter.recordLists.get(i);
                    break;
                }
            }
            // getQueueSize is used as the record index, for example 4 gives pager position 5.
            int recordIndex = player.getQueueSize();
            mScrollToPosition = recordIndex + 1;
            mRecordList = recordPagerData;
            mPendingScroll = true;
            // Scrolls back by the stored offset so the new list starts from the pager's beginning.
            vRecordPager.smoothScrollBy(-mScrollOffset, 0);
            if (player.isPlaying()) vTipsPlay.setImageResource(R.mipmap.icon_pause_white);
            vPlayModeSwitch.setDefalutMode(player.getPlayMode());
            // Service Stopped Or Not Created,Restore State From Preferences
        } else {
            // Defaults when nothing is saved: play mode 1, playlist -1, pager position 1 (the
            // first record).
            int pre_PlayMode = PrefsHelper.getInt(activity, "prePlayMode", 1);
            vPlayModeSwitch.setDefalutMode(pre_PlayMode);
            player.skipTo(pre_PlayMode);
            mCurrentPlaylistId
                    = PrefsHelper.getLong(activity, "prePlaylistId", -1L);
            mScrollToPosition
                    = PrefsHelper.getInt(activity, "prePlayRecordPosition", 1);
            Logger.log("mScrollToPosition:" + mScrollToPosition);
            // Check Playlist ID And Record Position
            if (-1 != mCurrentPlaylistId) {
                // The casts rely on createModel returning a PlaylistCheckPresenter. The record
                // check takes the record index, so a saved position of 5 checks record 4.
                if (((PlaylistCheckPresenter) model).isPlaylistExist(mCurrentPlaylistId)
                        && ((PlaylistCheckPresenter) model).isRecordExist(mCurrentPlaylistId, mScrollToPosition - 1)) {
                    List<Record> recordPagerData = null;
                    for (int i = 0; i < playlistSize; i++) {
                        if (playlists.get(i).getId() == mCurrentPlaylistId) {
                            recordPagerData = (List<Record>) RecordListPresenter.recordLists.get(i);
                            break;
                        }
                    }
                    mRecordList = recordPagerData;
                    mPendingScroll = true;
                    vRecordPager.smoothScrollBy(-mScrollOffset, 0);
                    // List Is Successfully Loaded And Playlist And Record Check Successful
                    // OpenQueue in player
                    player.openRecord(mCurrentPlaylistId, mScrollToPosition - 1);
                    // Seek To The Position Of Playlist
                    player.seekTo(mCurrentPlaylistId);
                    player.play();
                } else {
                    Logger.log("SPUtils.remove(thisFragment, SPK.PRE_PLAYLISY_ID).remove(SPK.PRE_PLAY_RECORD_POSITION);");
                    // Both session keys are removed and committed together, so a later start does
                    // not retry the same stale pair.
                    PrefsHelper.removePref(activity, "prePlaylistId").remove("prePlayRecordPosition").commit();
                    mCurrentPlaylistId = -1L;
                }
            }
        }
    }

    public static MusicPanelFragment getInstance() {
        if (sInstance == null) {
            sInstance = new MusicPanelFragment();
        }
        return sInstance;
    }

    /**
     * Reads the bitmap from the item's record image, which must be a BitmapDrawable, and builds a
     * Palette from it asynchronously. PaletteColorListener receives the colours.
     */
    void applyAlbumPalette(int position) {
        // Only positions 1..mRecordCount hold a record image; with none loaded, or the record not
        // laid out, there is no colour.
        if (position < 1 || position > mRecordCount || mLayoutManager.findViewByPosition(position) == null) return;
        // Extract Color From Album Art
        BitmapDrawable img = (BitmapDrawable) ((ImageView) mLayoutManager.findViewByPosition(position).findViewById(R.id.item_record_pager_record)).getDrawable();
        new Palette.Builder(img.getBitmap()).generate(new PaletteColorListener(this));
    }

    /**
     * SetVisible To The ControlButtons
     */
    void setTipsVisible(boolean visible) {
        if (visible) {
            vTipsPrevious.setVisibility(View.VISIBLE);
            vTipsPlay.setVisibility(View.VISIBLE);
            vTipsNext.setVisibility(View.VISIBLE);
            if (mHandler.hasMessages(1)) mHandler.removeMessages(1);
            mHandler.sendEmptyMessageDelayed(1, 1000);
        } else {
            vTipsPrevious.setVisibility(View.INVISIBLE);
            vTipsPlay.setVisibility(View.INVISIBLE);
            vTipsNext.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets up the reversed horizontal layout and the sizes derived from the screen. Position 0
     * sits at the far end, and records appear from position 1 on.
     */
    private void initRecordPager() {
        // Setup RecyclerView(Music Panel)
        // Improves RecyclerView Performance,If The Size Of RecyclerViewItem Won't Change
        vRecordPager.setHasFixedSize(true);
        // Setup LayoutManager (Horizontal, Reversed)
        mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true);
        vRecordPager.setLayoutManager(mLayoutManager);
        // Diff Vars
        mRecordPagerMargin = DensityUtils.dpToPx(activity, 16);

        // Landscape uses half the screen width, because the pager fills only half the screen
        // there.
        mRecordPagerWidth = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? DisplayUtils.getScreenWidth(activity) : DisplayUtils.getScreenWidth(activity) / 2;
        Logger.log("mRecordPagerWidth:" + mRecordPagerWidth);
        // Divides the width left after the chassis and both margins into four spacing units, using
        // integer division. Example: width 1080, chassis 600, margin 48 gives (1080 - 600 - 96) /
        // 4 = 96.
        mRecordItemSpacing = (mRecordPagerWidth - getResources().getDimensionPixelSize(R.dimen.record_chassis_size) - mRecordPagerMargin * 2) / 4;

        // Setup Adapter
        mRecordAdapter =
                new RecordPagerAdapter(activity, new ArrayList<Record>(), mRecordItemSpacing, mRecordPagerWidth);
        mRecordAdapter.setListener(this);
        vRecordPager.setAdapter(mRecordAdapter);

        // Each item is the chassis plus spacing on both sides, so the example gives 600 + 2 * 96 =
        // 792.
        mRecordItemWidth = getResources().getDimensionPixelSize(R.dimen.record_chassis_size) + mRecordItemSpacing * 2;
        // When mRecordCount is still 0 this is just twice the pager width (2160 in the example);
        // each record adds one item width.
        mRecordPagerMaxScroll = mRecordItemWidth * mRecordCount + mRecordPagerWidth * 2;
        Logger.log("mRecordPagerMaxScroll:" + mRecordPagerMaxScroll);

        // Setup Pager Scroll For The Right Margin
        vRecordPager.smoothScrollBy(-1, 0);
    }

    /**
     * Options are added in this order: repeat-one, repeat, shuffle. That order fixes the indexes
     * 0, 1 and 2 that onStatusChanged passes on, that onDestroy saves, and that the play
     * controller tests with 2 for shuffle.
     */
    private void initPlayModeSwitch() {
        // Setup PlayModeSwitch(Music Panel)
        // Switch Options
        int padding = DensityUtils.dpToPx(activity, 2);
        ImageView repeatOne = new ImageView(activity);
        repeatOne.setImageResource(R.mipmap.icon_repeat_one);
        repeatOne.setPadding(padding, padding, padding, padding);
        vPlayModeSwitch.addOption(repeatOne);
        ImageView repeat = new ImageView(activity);
        repeat.setImageResource(R.mipmap.icon_repeat);
        repeat.setPadding(padding, padding, padding, padding);
        vPlayModeSwitch.addOption(repeat);
        ImageView shuffle = new ImageView(activity);
        shuffle.setImageResource(R.mipmap.icon_shuffle);
        shuffle.setPadding(padding, padding, padding, padding);
        vPlayModeSwitch.addOption(shuffle);
        // For Callback(Mode Change)
        vPlayModeSwitch.setOnSwitchStatusChangeListener(this);
    }

    private void initScrollListener() {

        vRecordPager.setOnScrollListener(new MusicPanelScrollListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_music_panel;
    }

    @Override
    public void onStatusChanged(int index) {
        Logger.log("- - - - onSwitchStatusChanged - - - -");
        try {
            mPlayer.skipTo(index);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //Finish Init View
    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);

        initRecordPager();

        initPlayModeSwitch();

        initScrollListener();

        mHideEventEnabled = PrefsHelper.getBoolean(activity, "isHideEvent", true);
        mUseDynamicSkin = PrefsHelper.getBoolean(activity, "isUseDynamicSkin", true);
        mSkinDynamicId = PrefsHelper.getInt(activity, "setSkinDynamicId", 3);
    }

    /**
     * Branches on the player's current state. If it is playing, next is called, the play arrow is
     * shown and rotation stops. Otherwise stop is called, the pause icon is shown and rotation
     * starts.
     */
    private void togglePlayPause() {
        Logger.log("onRecyclerItemClick:" + "mPlayer Play Or Stop");
        try {
            if (mPlayer.isPlaying()) {
                mPlayer.next();
                vTipsPlay.setImageResource(R.mipmap.icon_play_arrow_white);
                stopRotateAlbum();
            } else {
                mPlayer.stop();
                vTipsPlay.setImageResource(R.mipmap.icon_pause_white);
                startRotateAlbum();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops first so at most one message 0 is pending. If the item at mScrollToPosition is not
     * laid out, only the stop takes effect and mRotatingView keeps its old view.
     */
    private void startRotateAlbum() {
        stopRotateAlbum();

        Logger.log("startRotateAlbum()");
        View view = mLayoutManager.findViewByPosition(mScrollToPosition);
        if (view != null) {
            mRotatingView = view.findViewById(R.id.item_record_pager_record);
            mHandler.sendEmptyMessage(0);
            setTipsVisible(true);
        }
    }

    /**
     * Removes the pending rotation message but leaves the view at its current angle. The tips are
     * shown again, which restarts their timer.
     */
    final void stopRotateAlbum() {
        Logger.log("stopRotateAlbum()");
        if (mHandler.hasMessages(0)) mHandler.removeMessages(0);
        setTipsVisible(true);
    }

    // Set Player And Restore Its State
    public void setPlayer(IMusicPlayer player) {
        mPlayer = player;
        try {
            restorePlayerState(player);
            // Applies the stored theme the same way the theme event would, so a player set after a
            // theme change still shows its colours.
            if (ModuleHolder.currentTheme != null)
                onBusStationSetTheme(ModuleHolder.currentTheme);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemClick(RecordPagerAdapter adapter, View view) {
        togglePlayPause();
    }

    /**
     * Always hides the card whatever the new value; it animates out only if it was showing. The
     * next showPoetryCard call uses the new value.
     */
    public void setHideEventEnabled(boolean isEnabled) {
        mHideEventEnabled = isEnabled;
        if (vSmallArtCard.getVisibility() == View.VISIBLE) {
            vSmallArtCard.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.out_right));
        }
        vSmallArtCard.setVisibility(View.GONE);
    }

    @Override
    public Object createModel() {
        return createPresenter();
    }

    /**
     * Re-extracts colours from the current record so the new skin id takes effect at once.
     */
    public void setSkinDynamicId(int skinDynamicId) {
        mSkinDynamicId = skinDynamicId;
        applyAlbumPalette(mScrollToPosition);
    }

    /**
     * Re-extracts colours only when the dynamic skin is turned on; turning it off leaves the
     * current colours in place.
     */
    public void setUseDynamicSkin(boolean useDynamicSkin) {
        mUseDynamicSkin = useDynamicSkin;
        if (useDynamicSkin)
            applyAlbumPalette(mScrollToPosition);
    }

    public PlaylistCheckPresenter createPresenter() {
        return new PlaylistCheckPresenter(this);
    }

    //−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
    //EventBus[BEGIN]
    //−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−

    //EVENT:Startup_rotation
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationAudioBecomingNoisy(PlaybackStateEvent evt) {
        if (evt.resume)
            startRotateAlbum();
        else
            stopRotateAlbum();
    }

    //EVENT:Control Buttons Play Control (0 previous, 1 play/pause, 2 next; mode 2 is shuffle)
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationPlayController(ValueHolder valueHolder) {
        // Positions passed on are record indexes, and the scroll handler adds 1. With
        // mScrollToPosition 5 (record 4), previous passes 3 and scrolls to pager 4, and next
        // passes 5 and scrolls to pager 6. In shuffle mode (2), both pick a random index from 0 to
        // size - 1, which requires mRecordList to be non-null and non-empty.
        switch (valueHolder.value) {
            case 0:
                if (vPlayModeSwitch.getCurrentMode() == 2)
                    onBusStationSetScrollToNextRecord(new PositionHolder(new Random().nextInt(mRecordList.size())));
                else
                    onBusStationSetScrollToNextRecord(new PositionHolder(mScrollToPosition - 2));
                break;
            case 1:
                try {
                    // Play/pause is ignored when the player reports a buffer position of -1, and a
                    // remote failure is silently dropped.
                    if (-1 != mPlayer.getBufferPosition())
                        togglePlayPause();
                } catch (RemoteException ignored) {
                }
                break;
            case 2:
                if (vPlayModeSwitch.getCurrentMode() == 2)
                    onBusStationSetScrollToNextRecord(new PositionHolder(new Random().nextInt(mRecordList.size())));
                else
                    onBusStationSetScrollToNextRecord(new PositionHolder(mScrollToPosition));
                break;
            default:
                break;
        }
    }

    //EVENT:Append_record_to_queue
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetAppendRecordToRecordPager(SparseArray<Record> records) {
        final int size = records.size();
        try {
            Logger.log("SelectedRecords Box ID:" + records.valueAt(0).getPlaylistId() +
                    " | mPlayer CurrentMusicBoxID: " + mPlayer.getSongId());
            // If this check throws, control falls through and the records are added to the current
            // pager list.
            if (records.valueAt(0).getPlaylistId() != mPlayer.getSongId()) {
                // Not The Playing Playlist, Append To Its Cached Records Only
                Playlist playlist = ((PlaylistCheckPresenter) model).loadPlaylist(records.valueAt(0).getPlaylistId());
                // The playlist's position indexes recordLists. The cached list is extended
                // without touching the pager or the player.
                List<Record> playlistRecords = (List<Record>) RecordListPresenter.recordLists.get(playlist.getPosition());
                for (int i = 0; i < size; i++) {
                    playlistRecords.add(records.valueAt(i));
                }
                return;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        Logger.log("- - - - - - - - - - - - - onBusStationSetAppendRecordToRecordPager - - - - - - - - - - - - -");
        String[] recordsName = new String[size];
        Record record;
        // Each record is added to the pager list and also serialised to JSON for the player,
        // keeping SparseArray order.
        for (int i = 0; i < size; i++) {
            record = records.valueAt(i);
            mRecordList.add(record);
            recordsName[i] = JSON.toJSONString(record);
        }

        // Example: 3 records added to 10 with item width 792 and pager width 1080 gives 13 records
        // and a maximum scroll of 13 * 792 + 1080.
        mRecordCount = mRecordList.size();
        mRecordPagerMaxScroll = mRecordItemWidth * mRecordCount + mRecordPagerWidth;
        mRecordAdapter.setRecords(mRecordList);
        try {
            mPlayer.addSongs(recordsName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //EVENT:Update_record_list
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetRecordPager(PlaylistGroup playlistGroup) {
        Logger.log("- - - - - - - - - - onBusStationSetRecordPager - - - - - - - - - - -");
        Logger.log("mCurrentPlayListID:" + mCurrentPlaylistId + " | mRecordPagerData.mBoxId:" + playlistGroup.playlistId);
        final int toPlayPosition = playlistGroup.index + 1;
        // Check if this is new playlist in Player
        if (mCurrentPlaylistId.equals(playlistGroup.playlistId)) {
            // Same Playlist, Just Scroll To The Selected Record
            vRecordPager.smoothScrollToPosition(toPlayPosition);
        } else {
            mScrollToPosition = toPlayPosition;
            mRecordList = playlistGroup.records;
            vRecordPager.smoothScrollBy(-mScrollOffset, 0);
            // The array is sized from playlistGroup.records, which mRecordList now points to, so
            // both sizes match.
            String[] recordsName = new String[playlistGroup.records.size()];
            int size = mRecordList.size();
            for (int i = 0; i < size; i++) {
                recordsName[i] = JSON.toJSONString(mRecordList.get(i));
            }
            try {
                // The player calls run in this order: seek to the playlist, insert the songs at
                // the chosen index, then add the player's current path. The pause icon is set only
                // if all three succeed.
                mPlayer.seekTo(playlistGroup.playlistId);
                mPlayer.insertSongs(recordsName, playlistGroup.index);
                mPlayer.addSong(mPlayer.getPath());
                vTipsPlay.setImageResource(R.mipmap.icon_pause_white);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            mPendingScroll = true;
            mCurrentPlaylistId = playlistGroup.playlistId;
            Logger.log("mRecordPagerMaxScroll:" + mRecordPagerMaxScroll);
            Logger.log("mCurrentPlayListID:" + mCurrentPlaylistId);
        }
    }

    //EVENT:Scroll_to_record
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetScrollToNextRecord(PositionHolder position) {
        // The holder carries a record index, so 1 is added for the pager position. The title is
        // read from the player, not from the record at that index.
        vRecordPager.smoothScrollToPosition(position.position + 1);
        try {
            vRecordTitle.setText(mPlayer.getTitle());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //EVENT:On_theme_activated
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetTheme(IndexTriple triple) {
        // first tints the player image, the three tips and the switch background with MULTIPLY;
        // second sets the title colour and the switch option filter.
        vRecordTitle.setTextColor(triple.second);
        vMusicPanelPlayer.setColorFilter(triple.first, PorterDuff.Mode.MULTIPLY);
        vTipsPrevious.setColorFilter(triple.first, PorterDuff.Mode.MULTIPLY);
        vTipsPlay.setColorFilter(triple.first, PorterDuff.Mode.MULTIPLY);
        vTipsNext.setColorFilter(triple.first, PorterDuff.Mode.MULTIPLY);
        vPlayModeSwitch.setCardBackground(triple.first);
        vPlayModeSwitch.setSwitchOptionColorFilter(triple.second);
    }
    //−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−
    //EventBus[END]
    //−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−−

    @Override
    @OnClick(R.id.smallart_card)
    public void onClick(View v) {
        // Opens PoetryActivity and passes the last found poetry as JSON under the "poetry" extra.
        switch (v.getId()) {
            case R.id.smallart_card:
                Intent intent = new Intent(activity, PoetryActivity.class);
                intent.putExtra("poetry", JSON.toJSONString(mPoetry));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        Logger.log("- - - - - onDestroy - - - - -");
        EventBus.getDefault().unregister(this);
        stopRotateAlbum();
        vRecordPager.scrollToPosition(0);
        mScrollOffset = 0;
        //Save Play Mode
        PrefsHelper.putInt(activity, "prePlayMode", vPlayModeSwitch.getCurrentMode());
        //Save Current Playlist ID
        PrefsHelper.putLong(activity, "prePlaylistId", mCurrentPlaylistId);
        //Save Current Played Record Position
        if (mScrollToPosition > 0)
            PrefsHelper.putInt(activity, "prePlayRecordPosition", mScrollToPosition);
        Logger.log("SPUtils Save mCurrentPlayListID:" + mCurrentPlaylistId);
        Logger.log("SPUtils Save mScrollToPosition:" + PrefsHelper.getIntOrDefault(activity, "prePlayRecordPosition"));
        // Theme colours are saved only when a theme exists and the dynamic skin is on: first as
        // background, third as title text, second as body text.
        if (ModuleHolder.currentTheme != null && mUseDynamicSkin) {
            PrefsHelper.putInt(activity, "themeBackgroundColor", ModuleHolder.currentTheme.first);
            PrefsHelper.putInt(activity, "themeTitleTextColor", ModuleHolder.currentTheme.third);
            PrefsHelper.putInt(activity, "themeBodyTextColor", ModuleHolder.currentTheme.second);

        }
        super.onDestroy();

        Logger.log("- - - - - onDestroy End - - - - -");
    }
}
