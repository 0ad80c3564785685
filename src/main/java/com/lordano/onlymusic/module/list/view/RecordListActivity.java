/*
 * Lets the user pick tracks from a list or grid and drag them onto a horizontal strip of
 * playlists. initView asks the presenter for playlists and then music. showPlaylists sizes the
 * grid from the playlist count, and showCursor builds one adapter per display mode over a shared
 * cursor. selectMode climbs from click (0) to select (1) to drag (2) on long clicks and steps back
 * on the back key. In drag mode dispatchTouchEvent moves floating card copies and highlights the
 * playlist under the finger. A drop there animates the cards away, and the animation's end passes
 * selectedTracks to the presenter.
 */
package com.lordano.onlymusic.module.list.view;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Vibrator;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.base.BaseActivity;
import com.lordano.onlymusic.base.SwipeBackLayout;
import com.lordano.onlymusic.common.AlbumArtCache;
import com.lordano.onlymusic.common.ModuleHolder;
import com.lordano.onlymusic.module.list.presenter.RecordListPresenter;
import com.lordano.onlymusic.module.list.presenter.RecordListPresenterImpl;
import com.lordano.onlymusic.module.list.view.adapter.PlaylistTrackAdapter;
import com.lordano.onlymusic.module.list.view.adapter.RecordClickListener;
import com.lordano.onlymusic.module.list.view.adapter.RecordGridHolder;
import com.lordano.onlymusic.module.list.view.adapter.RecordListAdapter;
import com.lordano.onlymusic.module.list.view.adapter.RecordLongClickListener;
import com.lordano.onlymusic.module.main.model.holder.IndexTriple;
import com.lordano.onlymusic.util.DensityUtils;
import com.lordano.onlymusic.util.Logger;
import com.lordano.onlymusic.util.PrefsHelper;
import com.rey.material.app.Dialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own animation listener. Only the first card's pick-up animation and the last card's
 * drop animation are registered, so onAnimationEnd runs once per phase rather than once per card.
 */
public class RecordListActivity extends BaseActivity implements
        Animation.AnimationListener, RecordClickListener,
        RecordLongClickListener, RecordListView {

    /**
     * These fields are filled by the binder's bind, which looks up each id. They are null before
     * that and after unbind.
     */
    @Bind(R.id.record_list_playList_track)
    RecyclerView vPlayListTrack;
    @Bind(R.id.record_list)
    RecyclerView vRecordList;
    @Bind(R.id.select_tips_list_is_empty)
    TextView vRecordListEmptyTips;
    @Bind(R.id.select_change_display_mode)
    ImageView vChangeDisPlayMode;
    @Bind(R.id.select_drag_area)
    FrameLayout vSelectDragArea;
    @Bind(R.id.record_list_Block)
    LinearLayout vTopBlock;
    @Bind(R.id.select_track_title_shadow)
    ImageView mTitleShadow;
    @Bind(R.id.select_track_shadow)
    ImageView mTrackShadow;
    @Bind(R.id.activity_record_list)
    LinearLayout vActivityRecordList;
    @Bind(R.id.select_titleBar)
    RelativeLayout vTitleBarContainer;
    /**
     * Edge length in pixels of a grid card. showPlaylists computes it from columnCount, and it is
     * passed to both adapters and used for grid drag cards.
     */
    int gridItemSize;
    // 0: click mode, 1: select mode, 2: drag mode
    private int selectMode = 1;
    /**
     * False from entering drag mode until the first pick-up animation ends. ACTION_MOVE ignores
     * the finger while it is false.
     */
    private boolean dragReady;
    /**
     * Last touch point recorded by dispatchTouchEvent while selectMode is 1. At the long press
     * that enters drag mode, this is the point the cards fly to.
     */
    private float downX;
    private float downY;
    private LinearLayoutManager playListLayoutManager;
    /**
     * Floating card copies, added to this list and to vSelectDragArea in the same order.
     * resumeSelectMode empties both.
     */
    private List dragViews;
    /**
     * Half the long-pressed item's size. It is used to centre every card on the finger.
     */
    private int halfItemWidth;
    private int halfItemHeight;
    /**
     * Both heights stay 0 until the first entry into drag mode, when they are measured once and
     * then reused. topBlockHeight is the top block's full height and topTrackHeight is the
     * playlist strip's height.
     */
    private int topBlockHeight;
    private int topTrackHeight;
    // 0: list, 1: grid
    private int displayMode = 0;
    private int columnCount;
    /**
     * Range of fully visible playlist positions, captured on entering drag mode. ACTION_MOVE maps
     * the finger's x into this range.
     */
    private int firstVisiblePos;
    private int lastVisiblePos;
    private Cursor cursor;
    /**
     * Width of one playlist item, measured on the first entry into drag mode. A value of 0
     * disables hovering in ACTION_MOVE.
     */
    private int itemWidth;
    /**
     * A preference fraction (default 0.8) of the drag area's height, counted below the top block.
     * A touch lower than topBlockHeight + cancelAreaHeight is outside the playlists. Example: a
     * 1000 px drag area gives 800 px.
     */
    private int cancelAreaHeight;
    private boolean displayAlbum;
    private boolean touchFeedbackEnabled;
    private Vibrator vibrator;
    /**
     * Adapter position of the playlist highlighted under the finger, or -1 for none. The
     * highlighted item shows the selected tip icon.
     */
    private int hoverIndex = -1;
    private PlaylistTrackAdapter playListAdapter;
    private RecordListAdapter listModeAdapter;
    private RecordListAdapter gridModeAdapter;
    /**
     * Maps a record's adapter position to the record the presenter returned for it. Entries are
     * put and removed in step with RecordListAdapter.selected.
     */
    private SparseArray selectedTracks;
    private LinearLayoutManager listLayoutManager;
    private GridLayoutManager gridLayoutManager;
    Dialog firstStartDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_list;
    }

    /**
     * Builds the presenter with this activity as its view. createModel returns it, and the rest of
     * the class casts model back to RecordListPresenter.
     */
    public RecordListPresenter initPresenter() {
        return new RecordListPresenterImpl(this);
    }

    /**
     * The first-start dialog shows only on the first start. The vibrator is fetched only
     * when touch feedback is on, and every vibrate call checks the same flag.
     */
    @Override
    public void initView() {
        setEdgeMode(SwipeBackLayout.EDGE_LEFT);
        // Unregistered in onDestroy. While registered, theme events reach onBusStationSetTheme on
        // the main thread.
        EventBus.getDefault().register(this);
        ((RecordListPresenter) model).loadPlaylists();
        ((RecordListPresenter) model).loadMusic();

        if (PrefsHelper.getBoolean(this, "isFirstStartRecordList", true)) {
            showFirstStartDialog();
        }
        touchFeedbackEnabled = PrefsHelper.getBoolean(this, "isTouchFeedback", true);
        if (touchFeedbackEnabled) {
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }
        // Applies a theme chosen before this screen opened at once, rather than waiting for the
        // next bus event.
        if (ModuleHolder.currentTheme != null) {
            onBusStationSetTheme(ModuleHolder.currentTheme);
        }
    }

    /**
     * Inflates a floating copy of a list or grid item, copies the name and any visible album art
     * from holder, and places it at (mX, mY) with the given size. The view is inflated without
     * attaching, so the caller must add it to vSelectDragArea. The width and height set at the end
     * override the grid size set just after inflation.
     */
    private View createDragView(RecordGridHolder holder, float mX, float mY, int width, int height) {
        View itemView = null;
        switch (displayMode) {
            case 0:
                itemView = LayoutInflater.from(this).inflate(R.layout.item_record_list_list_mode,
                        vSelectDragArea, false);
                break;
            case 1:
                itemView = LayoutInflater.from(this).inflate(R.layout.item_record_list_gird_mode,
                        vSelectDragArea, false);
                itemView.getLayoutParams().width = gridItemSize;
                itemView.getLayoutParams().height = gridItemSize;
                break;
        }

        CardView mCard = (CardView) itemView.findViewById(R.id.item_record_grid_list_card);
        ImageView mAlbum = (ImageView) itemView.findViewById(R.id.item_record_grid_list_album);
        TextView mName = (TextView) itemView.findViewById(R.id.item_record_grid_list_name);
        ImageView mCheckbox = (ImageView) itemView.findViewById(R.id.item_record_grid_list_checkBox);
        // Styling mirrors the items. With album art hidden, the card takes the theme's first and
        // second colours. In grid mode with art shown, the name turns white with a black shadow.
        switch (displayMode) {
            case 0:
                if (!displayAlbum) {
                    mAlbum.setVisibility(View.GONE);
                    if (ModuleHolder.currentTheme != null) {
                        mName.setTextColor(ModuleHolder.currentTheme.second);
                        mCard.setCardBackgroundColor(ModuleHolder.currentTheme.first);
                    }
                }
                break;
            case 1:
                if (displayAlbum) {
                    mName.setTextColor(Color.WHITE);
                    mName.setShadowLayer(1F, 2F, 2F, Color.BLACK);
                } else {
                    mAlbum.setVisibility(View.GONE);
                    itemView.findViewById(R.id.item_record_grid_list_titleContainer).setBackgroundColor(Color.TRANSPARENT);
                    if (ModuleHolder.currentTheme != null) {
                        mName.setTextColor(ModuleHolder.currentTheme.second);
                        mCard.setCardBackgroundColor(ModuleHolder.currentTheme.first);
                    }
                }
                break;
        }
        if (holder.albumView.getVisibility() == View.VISIBLE)
            mAlbum.setImageDrawable(holder.albumView.getDrawable());
        mName.setText(holder.nameView.getText());
        // The checkbox is shown unconditionally because cards are only made for selected items.
        mCheckbox.setVisibility(View.VISIBLE);
        mCard.setCardElevation(DensityUtils.dpToPx(this, 2.0F));
        itemView.setX(mX);
        itemView.setY(mY);
        itemView.getLayoutParams().width = width;
        itemView.getLayoutParams().height = height;
        return itemView;
    }

    /**
     * Shows exactly one of the two shadows. The title shadow is used while the top block is
     * collapsed to the strip, and the track shadow once it is back to full height.
     */
    private void setShadowVisible(boolean isTitleShadow) {
        if (isTitleShadow) {
            mTitleShadow.setVisibility(View.VISIBLE);
            mTrackShadow.setVisibility(View.GONE);
        } else {
            mTitleShadow.setVisibility(View.GONE);
            mTrackShadow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Touches outside the dialog do not close it. Its two actions go to listener objects that
     * receive this activity.
     */
    private void showFirstStartDialog() {
        TextView firstStartContentView = new TextView(this);
        firstStartContentView.setText(getResources().getString(
                R.string.tips_select_music_first_start_content));
        int mPadding = getResources().getDimensionPixelSize(R.dimen.element_padding);
        firstStartContentView.setPadding(mPadding, mPadding, mPadding, mPadding);
        firstStartDialog = new Dialog(this)
                .title(getResources().getString(R.string.tips_select_music_first_start_title))
                .positiveAction(getResources().getString(R.string.tips_select_music_first_start_sure))
                .positiveActionClickListener(new DismissTipClickListener(this))
                .negativeAction(getResources().getString(R.string.tips_select_music_first_start_cancel))
                .negativeActionClickListener(new BrowserClickListener(this))
                .canceledOnTouchOutside(false)
                .contentView(firstStartContentView);
        firstStartDialog.show();
    }

    /**
     * Puts a floating card over each selected item between the first and last visible list
     * positions and animates it over 500 ms toward the press point, so selected items scrolled off
     * screen get no card. Each later card stops 5 px further up and left, so the cards stack.
     * Example: downX 540, item at screen x 40, halfItemWidth 250, first card (distance 5): mToX =
     * 540 - 40 - 250 - 5 = 245.
     */
    private void animateListSelection() {
        int i = listLayoutManager.findFirstVisibleItemPosition();
        int selectedItemNum = 0;
        int count = listLayoutManager.findLastVisibleItemPosition();
        int[] local = new int[2];
        for (; i <= count; i++) {
            getCurrentAdapter();
            // selected is a static array on the adapter class, indexed by adapter position and
            // shared by both adapters.
            if (RecordListAdapter.selected[i]) {
                selectedItemNum++;
                View v = listLayoutManager.findViewByPosition(i);
                RecordGridHolder holder = (RecordGridHolder) v.getTag();
                Logger.log(holder.nameView.getText().toString());
                View dragView = createDragView(holder, v.getX(), v.getY(), v.getWidth(), v.getHeight());
                v.getLocationOnScreen(local);
                int distance = selectedItemNum * 5;
                float mToX = downX - local[0] - halfItemWidth - distance;
                float mToY = downY - local[1] - halfItemHeight - distance;
                TranslateAnimation translateAnimation = new TranslateAnimation(0, mToX, 0, mToY);
                translateAnimation.setDuration(500);
                translateAnimation.setFillAfter(true);
                // Only the first card reports its end. All cards share the same duration, so
                // onAnimationEnd runs once for the whole batch.
                if (selectedItemNum == 1) {
                    translateAnimation.setAnimationListener(this);
                }
                // setFillAfter keeps each card drawn at its end point. Its real x and y stay where
                // createDragView put them until onAnimationEnd moves them.
                dragView.setAnimation(translateAnimation);
                dragViews.add(dragView);
                vSelectDragArea.addView(dragView);
            }
        }
    }

    /**
     * Works like animateListSelection, but reads positions and views from the grid layout manager.
     */
    private void animateGridSelection() {
        int i = gridLayoutManager.findFirstVisibleItemPosition();
        int selectedItemNum = 0;
        int count = gridLayoutManager.findLastVisibleItemPosition();
        int[] local = new int[2];
        for (; i <= count; i++) {
            getCurrentAdapter();
            if (RecordListAdapter.selected[i]) {
                selectedItemNum++;
                View v = gridLayoutManager.findViewByPosition(i);
                RecordGridHolder holder = (RecordGridHolder) v.getTag();
                Logger.log(holder.nameView.getText().toString());
                View dragView = createDragView(holder, v.getX(), v.getY(), v.getWidth(), v.getHeight());
                v.getLocationOnScreen(local);
                int distance = selectedItemNum * 5;
                float mToX = downX - local[0] - halfItemWidth - distance;
                float mToY = downY - local[1] - halfItemHeight - distance;
                TranslateAnimation translateAnimation = new TranslateAnimation(0, mToX, 0, mToY);
                translateAnimation.setDuration(500);
                translateAnimation.setFillAfter(true);
                if (selectedItemNum == 1) {
                    translateAnimation.setAnimationListener(this);
                }
                dragView.setAnimation(translateAnimation);
                dragViews.add(dragView);
                vSelectDragArea.addView(dragView);
            }
        }
    }

    @Override
    public Object createModel() {
        return initPresenter();
    }

    /**
     * columnCount and gridItemSize are set in showPlaylists, so that must run before this or they
     * are still 0. Both adapters share one cursor, which onDestroy closes. The adapters are still
     * built when the cursor is empty.
     */
    @Override
    public void showCursor(Cursor cursor) {
        if (cursor.getCount() == 0) {
            vRecordListEmptyTips.setVisibility(View.VISIBLE);
        }
        listLayoutManager = new LinearLayoutManager(this);
        listLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridLayoutManager = new GridLayoutManager(this, columnCount);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        vRecordList.setHasFixedSize(true);
        vRecordList.setItemAnimator(new DefaultItemAnimator());
        this.cursor = cursor;
        // The mode argument uses the same values as displayMode: 0 for list and 1 for grid.
        listModeAdapter = new RecordListAdapter(this, 0,
                this.cursor, gridItemSize);
        listModeAdapter.setOnItemClickListener(this);
        listModeAdapter.setOnItemLongClickListener(this);
        gridModeAdapter = new RecordListAdapter(this, 1,
                this.cursor, gridItemSize);
        gridModeAdapter.setOnItemClickListener(this);
        gridModeAdapter.setOnItemLongClickListener(this);
        // The saved mode defaults to grid (1) and is applied at once through applyDisplayMode.
        displayMode = PrefsHelper.getInt(this, "recordListDisplayMode", 1);
        applyDisplayMode(displayMode);
        // displayAlbum is read after applyDisplayMode. Here it affects the drag cards and theme
        // handling.
        displayAlbum = PrefsHelper.getBoolean(this, "isDisplayAlbum", false);
        // The click, drag and back-key paths all use these two collections, so they rely on this
        // method having run.
        dragViews = new ArrayList();
        selectedTracks = new SparseArray();
    }

    /**
     * Sets up the horizontal playlist strip and derives the grid from the playlist count.
     * getGridSize turns the adapter's item count into columnCount, and getScaledSize turns
     * columnCount into gridItemSize. showCursor reads both values, so this must run before it.
     */
    @Override
    public void showPlaylists(List playlists) {
        playListLayoutManager = new LinearLayoutManager(this);
        playListLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        vPlayListTrack.setLayoutManager(playListLayoutManager);
        vPlayListTrack.setHasFixedSize(true);
        vPlayListTrack.setItemAnimator(new DefaultItemAnimator());
        playListAdapter = new PlaylistTrackAdapter(this, playlists);
        vPlayListTrack.setAdapter(playListAdapter);
        this.columnCount = AlbumArtCache.getGridSize(this, vPlayListTrack.getAdapter().getItemCount());
        this.gridItemSize = AlbumArtCache.getScaledSize(this, columnCount);
        vPlayListTrack.setOnScrollListener(new ScrollSnapListener(this));
    }

    /**
     * Acts only in select mode (1). It flips the item's flag in the shared selected array, stores
     * or drops the presenter's record for that position, and raises the card with its checkbox
     * when checked or lowers it when unchecked. In other modes the click only vibrates, if
     * feedback is on.
     */
    @Override
    public void onItemClick(RecordListAdapter adapter, int mode, View view) {
        if (touchFeedbackEnabled) {
            vibrator.vibrate(35);
        }
        if (1 == selectMode) {
            RecordGridHolder holder = (RecordGridHolder) view.getTag();
            boolean isChecked = !RecordListAdapter.selected[holder.position];
            RecordListAdapter.selected[holder.position] = isChecked;
            Logger.log("onRecyclerItemClick:" + holder.position);
            if (isChecked) {
                // The record comes from the presenter, given the position, the shared cursor and
                // the current adapter.
                selectedTracks.put(holder.position, ((RecordListPresenter) model).recordAt(holder.position, cursor,
                        getCurrentAdapter()));
            } else {
                selectedTracks.remove(holder.position);
            }
            if (isChecked) {
                // A checked card sits at 2 dp and an unchecked one at 1 dp. createDragView uses
                // the same 2 dp.
                holder.card.setCardElevation(DensityUtils.dpToPx(this, 2.0F));
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.card.setCardElevation(DensityUtils.dpToPx(this, 1.0F));
                holder.checkBox.setVisibility(View.GONE);
            }
            switch (mode) {
                case 0:
                    Logger.log("RECORD_LIST_DISPLAY_MODE_LIST" + view.getWidth() + "|" + view.getHeight());
                    break;
                case 1:
                    Logger.log("RECORD_LIST_DISPLAY_MODE_GRID" + view.getWidth() + "|" + view.getHeight());
                    break;
            }
        }
    }

    /**
     * Steps selectMode up one level. Click mode goes to select mode. Select mode goes to drag
     * mode: it collapses the top block to the strip and flies copies of the visible selected items
     * to the press point. A long click in drag mode only vibrates. Returns true every time,
     * consuming the event.
     */
    @Override
    public boolean onItemLongClick(RecordListAdapter adapter, int mode, View view) {
        if (touchFeedbackEnabled) {
            vibrator.vibrate(50);
        }
        switch (selectMode) {
            case 0:
                selectMode = 1;
                Snackbar.make(vRecordList, getString(R.string.tips_goto_select_mode), Snackbar.LENGTH_SHORT).show();
                adapter.setSelectionMode(selectMode);
                break;
            case 1:
                selectMode = 2;
                Snackbar.make(vRecordList, getString(R.string.tips_goto_drag_mode), Snackbar.LENGTH_SHORT).show();
                adapter.setSelectionMode(selectMode);
                dragReady = false;
                firstVisiblePos = playListLayoutManager.findFirstCompletelyVisibleItemPosition();
                lastVisiblePos = playListLayoutManager.findLastCompletelyVisibleItemPosition();
                // Measured only on the first entry into drag mode, and reused on later entries.
                // Example: a 1000 px drag area with the default 0.8 gives cancelAreaHeight 800.
                if (0 == topBlockHeight && 0 == topTrackHeight) {
                    topBlockHeight = vTopBlock.getHeight();
                    topTrackHeight = vPlayListTrack.getHeight();
                    Logger.log("mTopBlockHeight:" + topBlockHeight + " | mTopTrackHeight" + topTrackHeight);
                    // ACTION_MOVE divides x by this single width, so every playlist item is
                    // treated as being as wide as the first fully visible one.
                    View playlistItemView = playListLayoutManager.findViewByPosition(firstVisiblePos);
                    itemWidth = playlistItemView.getWidth();
                    cancelAreaHeight = (int) (vSelectDragArea.getHeight() * PrefsHelper.getFloat(this, "cancelDragCardArea", 0.8F));
                }
                // Collapses the top block to the strip's height while the cards fly.
                // onAnimationEnd restores topBlockHeight.
                vTopBlock.getLayoutParams().height = topTrackHeight;
                setShadowVisible(true);
                // The half sizes come from the pressed item and are used for every card.
                halfItemWidth = view.getWidth() / 2;
                halfItemHeight = view.getHeight() / 2;
                switch (displayMode) {
                    case 0:
                        animateListSelection();
                        break;
                    case 1:
                        animateGridSelection();
                        break;
                }
        }
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
        }
        return true;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Handles both animation phases. After a drop (hoverIndex set), it passes selectedTracks to
     * the presenter for that playlist, clears all selection state and returns to select mode.
     * After the pick-up (dragReady still false), it restores the top block, swaps the shadows and
     * moves each card to real coordinates, so later setX and setY calls start from where the card
     * is drawn.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        Logger.log("- - - - - - onAnimationEnd - - - - - - - -");
        if (-1 != hoverIndex) {
            ((RecordListPresenter) model).addSelectedToPlaylist(hoverIndex, selectedTracks);
            selectedTracks.clear();
            // A fresh array of the same length unchecks every position for both adapters at once.
            RecordListAdapter.selected = new boolean[RecordListAdapter.selected.length];
            resumeSelectMode();
            Snackbar.make(vRecordList, getString(R.string.tips_finish_add_playlist), Snackbar.LENGTH_SHORT).show();
        } else if (!dragReady) {
            dragReady = true;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTopBlock.getLayoutParams();
            params.height = topBlockHeight;
            vTopBlock.setLayoutParams(params);
            setShadowVisible(false);
            int dragViewCount = dragViews.size();
            int[] local = new int[2];
            for (int i = 0; i < dragViewCount; i++) {
                View dragView = (View) dragViews.get(i);
                // The fill-after translation must be cleared first, or it would be applied again
                // on top of the new x and y.
                dragView.clearAnimation();
                int distance = i * 5;
                float mX = downX - halfItemWidth - distance;
                vSelectDragArea.getLocationOnScreen(local);
                // Subtracts the difference between the full block and the strip, which is how much
                // the top block grows back by. Example: block 300, strip 200, downY 900, area at
                // screen y 300, half height 100, first card: 900 - 300 - 300 + 200 - 100 - 0 =
                // 400.
                float mY = downY - local[1] - topBlockHeight + topTrackHeight - halfItemHeight - distance;
                dragView.setX(mX);
                dragView.setY(mY);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Title bar ImageViews are tinted by multiplying with theme.third. Every child of a nested
     * ViewGroup there is cast to ImageView, so only ImageViews may sit inside such a group.
     * Floating cards are recoloured only when album art is hidden, matching createDragView.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetTheme(IndexTriple theme) {
        // The theme supplies three colours: first is the background, second the text colour and
        // third the tint for icons and the playlist highlight.
        vActivityRecordList.setBackgroundColor(theme.first);
        int childCount = vTitleBarContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = vTitleBarContainer.getChildAt(i);
            if (v instanceof ImageView) {
                ((ImageView) v).setColorFilter(theme.third, PorterDuff.Mode.MULTIPLY);
            }
            if (v instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) v;
                for (int j = 0; j < viewGroup.getChildCount(); j++) {
                    ((ImageView) viewGroup.getChildAt(j)).setColorFilter(theme.third);
                }
            }
        }
        playListAdapter.startHighlight(theme.third);
        listModeAdapter.setColors(theme.second, theme.first);
        gridModeAdapter.setColors(theme.second, theme.first);
        if (!displayAlbum) {
            // Every child of the drag area is a card inflated by createDragView, so the card and
            // name ids are found in each.
            int dragViewCount = vSelectDragArea.getChildCount();
            for (int i = 0; i < dragViewCount; i++) {
                ViewGroup dragItemView = (ViewGroup) vSelectDragArea.getChildAt(i);
                CardView card = (CardView) dragItemView.findViewById(R.id.item_record_grid_list_card);
                card.setCardBackgroundColor(theme.first);
                TextView name = (TextView) dragItemView.findViewById(R.id.item_record_grid_list_name);
                name.setTextColor(theme.second);
            }
        }
    }

    /**
     * Search opens SearchMusicActivity. The display-mode button cycles displayMode between 0 and 1
     * and swaps the layout manager and adapter through applyDisplayMode. The new mode is saved
     * only in onDestroy.
     */
    @Override
    @OnClick({R.id.select_search, R.id.select_change_display_mode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_search:
                launchActivityInLeft(SearchMusicActivity.class);
                break;
            case R.id.select_change_display_mode:
                displayMode++;
                if (displayMode >= 2) {
                    displayMode = 0;
                }
                applyDisplayMode(displayMode);
                break;
        }
    }

    /**
     * Writes displayMode back only when it differs from the stored value (default 1). It then
     * closes the cursor that both adapters read.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (displayMode != PrefsHelper.getInt(this, "recordListDisplayMode", 1)) {
            PrefsHelper.putInt(this, "recordListDisplayMode", displayMode);
        }
        if (cursor != null) cursor.close();
        super.onDestroy();
    }

    /**
     * Sees every touch at window level. In select mode it records the point and dispatches
     * normally, and outside drag mode events pass through unchanged. In drag mode it consumes
     * every event itself. A move repositions the cards and updates the hovered playlist. A lift
     * below the cancel line returns to select mode, and a lift over a highlighted playlist starts
     * the drop animation.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (1 == selectMode) {
            downX = ev.getX();
            downY = ev.getY();
        }
        if (2 != selectMode) return super.dispatchTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger.log("- - - - - - - - -ACTION_DOWN- - - - - - - - -");
                break;
            case MotionEvent.ACTION_UP:
                Logger.log("- - - - - - - - -ACTION_UP- - - - - - - -");
                // Example: block 300 and cancel area 800 put the cancel line at y 1100. Lifting at
                // y 1200 cancels, and lifting at y 500 counts as a drop.
                if (ev.getY() > topBlockHeight + cancelAreaHeight) {
                    Snackbar.make(vRecordList, getString(R.string.tips_back_select_mode), Snackbar.LENGTH_SHORT).show();
                    resumeSelectMode();
                } else {
                    // A lift above the line with no playlist highlighted leaves drag mode and the
                    // cards as they are.
                    if (-1 == hoverIndex) break;
                    int dragViewCount = vSelectDragArea.getChildCount();
                    int distance = DensityUtils.dpToPx(this, 4.0F);
                    // ev.getX() % itemWidth is the finger's offset inside the hovered playlist
                    // item. Example: itemWidth 200, x 450, halfItemWidth 150 gives 150 - 50 = 100
                    // for the first card.
                    int mToX = (int) (halfItemWidth - ev.getX() % itemWidth);
                    int mToY = topTrackHeight + halfItemHeight * 2;
                    // The distance the exit animation lifts each card: the strip height plus every
                    // card's height with 4 dp gaps.
                    int absoluteHeight = topTrackHeight + (halfItemHeight * 2 + distance) * dragViewCount;
                    for (int i = 0; i < dragViewCount; i++) {
                        View dragView = vSelectDragArea.getChildAt(i);
                        dragView.clearAnimation();
                        TranslateAnimation enterViewAnimation = new TranslateAnimation(
                                0, mToX, 0, mToY - ev.getY());
                        // Each later card moves 5 px further right, and its target y moves down by
                        // one card height plus the gap, less 5 px, stacking the cards in a column.
                        mToX += 5;
                        mToY -= 5;
                        Logger.log("mToY:" + mToY + " | mToY-ev.getY():" + (mToY - ev.getY()));
                        mToY = mToY + distance + dragView.getHeight();
                        enterViewAnimation.setDuration(500);
                        enterViewAnimation.setStartOffset(0);
                        TranslateAnimation exitViewAnimation = new TranslateAnimation(
                                0, 0, 0, -absoluteHeight);
                        exitViewAnimation.setDuration(1000);
                        // The exit starts when the 500 ms enter ends, so each card settles before
                        // rising.
                        exitViewAnimation.setStartOffset(500);
                        AnimationSet animationSet = new AnimationSet(false);
                        animationSet.setFillAfter(true);
                        animationSet.addAnimation(enterViewAnimation);
                        animationSet.addAnimation(exitViewAnimation);
                        dragView.startAnimation(animationSet);
                        // Only the last card reports its end, so onAnimationEnd runs once and
                        // finds hoverIndex set.
                        if (i == dragViewCount - 1)
                            animationSet.setAnimationListener(this);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Logger.log("ACTION_MOVE-->ev.getX():" + ev.getX() + " | ev.getY():" + ev.getY());
                // Moves are ignored until the pick-up animation has ended and set dragReady.
                if (!dragReady) break;
                int dragViewCount = dragViews.size();
                int[] local = new int[2];
                for (int i = 0; i < dragViewCount; i++) {
                    View dragView = (View) dragViews.get(i);
                    int distance = i * 5;
                    float mX = ev.getX() - halfItemWidth - distance;
                    vSelectDragArea.getLocationOnScreen(local);
                    float mY = ev.getY() - local[1] - halfItemHeight - distance;
                    dragView.setX(mX);
                    dragView.setY(mY);
                }
                // Hovering needs more than one fully visible playlist and a measured item width.
                // Otherwise the cards follow the finger but nothing is highlighted.
                boolean canDrag = lastVisiblePos - firstVisiblePos != 0 && 0 != itemWidth;
                if (!canDrag) break;
                // Example: firstVisiblePos 2, itemWidth 200, x 450 gives 2 + 2.25, which truncates
                // to 4. That is then clamped to lastVisiblePos.
                int newHoverIndex = (int) (firstVisiblePos + ev.getX() / itemWidth);
                if (newHoverIndex > lastVisiblePos) newHoverIndex = lastVisiblePos;
                boolean notChangePosition = newHoverIndex == hoverIndex;
                boolean isOutOfPlaylist = ev.getY() >= topBlockHeight + cancelAreaHeight;
                // Leaving the playlist area clears any highlight, so a lift there is not treated
                // as a drop.
                if (isOutOfPlaylist) {
                    if (-1 != hoverIndex) {
                        View item = playListLayoutManager.findViewByPosition(hoverIndex);
                        ImageView tipIcon = (ImageView) item.findViewById(R.id.item_play_list_tip_icon);
                        tipIcon.setImageResource(R.mipmap.icon_track_icon_normal);
                        hoverIndex = -1;
                    }
                    break;
                } else if (notChangePosition)
                    break;
                // Resets the previous item's icon before marking the new one, so at most one
                // playlist is highlighted.
                if (-1 != hoverIndex) {
                    View lastView = playListLayoutManager.findViewByPosition(hoverIndex);
                    ImageView lastIcon = (ImageView) lastView.findViewById(R.id.item_play_list_tip_icon);
                    lastIcon.setImageResource(R.mipmap.icon_track_icon_normal);
                }
                View view = playListLayoutManager.findViewByPosition(newHoverIndex);
                ImageView tipIcon = (ImageView) view.findViewById(R.id.item_play_list_tip_icon);
                tipIcon.setImageResource(R.mipmap.icon_track_icon_selected);
                hoverIndex = newHoverIndex;
                break;
        }
        return true;
    }

    /**
     * Back steps selectMode down. In select mode with tracks chosen, it clears every selection and
     * drops to click mode. With none chosen, or in click mode, the default handling runs. In drag
     * mode it returns to select mode and keeps the selection.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK != keyCode)
            return super.onKeyUp(keyCode, event);
        switch (selectMode) {
            case 1:
                if (0 == selectedTracks.size()) {
                    return super.onKeyUp(keyCode, event);
                }
                selectMode = 0;
                Snackbar.make(vRecordList, getString(R.string.tips_back_click_mode), Snackbar.LENGTH_SHORT).show();
                RecordListAdapter adapter = getCurrentAdapter();
                RecordListAdapter.selected = new boolean[RecordListAdapter.selected.length];
                selectedTracks.clear();
                adapter.setSelectionMode(selectMode);
                break;
            case 2:
                Snackbar.make(vRecordList, getString(R.string.tips_back_select_mode), Snackbar.LENGTH_SHORT).show();
                // Also clears the floating cards and the playlist highlight.
                resumeSelectMode();
                break;
            default:
                return super.onKeyUp(keyCode, event);
        }
        return true;
    }

    /**
     * Leaves drag mode: it un-highlights the hovered playlist, removes every floating card and
     * sets select mode on the current adapter. The selection itself is kept. After a drop,
     * onAnimationEnd clears it before calling this.
     */
    public void resumeSelectMode() {
        Logger.log("- - - - - - resumeSelectMode - - - - - - - -");
        if (-1 != hoverIndex) {
            View view = playListLayoutManager.findViewByPosition(hoverIndex);
            ImageView icon = (ImageView) view.findViewById(R.id.item_play_list_tip_icon);
            icon.setImageResource(R.mipmap.icon_track_icon_normal);
            hoverIndex = -1;
        }
        dragViews.clear();
        vSelectDragArea.removeAllViews();
        selectMode = 1;
        RecordListAdapter adapter = getCurrentAdapter();
        adapter.setSelectionMode(selectMode);
    }

    /**
     * Swaps the layout manager, adapter and toggle icon together. Any mode other than 0 or 1
     * changes nothing.
     */
    public void applyDisplayMode(int mode) {
        switch (mode) {
            case 0:
                vRecordList.setLayoutManager(listLayoutManager);
                vChangeDisPlayMode.setImageResource(R.drawable.selector_display_block);
                vRecordList.setAdapter(listModeAdapter);
                break;
            case 1:
                vRecordList.setLayoutManager(gridLayoutManager);
                vChangeDisPlayMode.setImageResource(R.drawable.selector_display_list);
                vRecordList.setAdapter(gridModeAdapter);
                break;
        }
    }

    /**
     * Returns the adapter that matches displayMode. Returns null for any other value, or before
     * showCursor has built the adapters.
     */
    public RecordListAdapter getCurrentAdapter() {
        RecordListAdapter adapter = null;
        switch (displayMode) {
            case 0:
                adapter = listModeAdapter;
                break;
            case 1:
                adapter = gridModeAdapter;
                break;
        }
        return adapter;
    }
}
