/*
 * Exercises the poetry screens: the book pager with its title indicator, the poem list of one
 * book, and the page of one poem. Each screen is built from the intent the previous screen
 * started. A poem appears in its book's list once it has been opened and its isDisplay column is
 * 1, which the second test checks by opening one poem and reading the list back.
 */
package com.lordano.onlymusic;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lordano.onlymusic.dao.poetrybook.PoetryDbProvider;
import com.lordano.onlymusic.dao.poetrybook.model.Poetry;
import com.lordano.onlymusic.dao.poetrybook.model.PoetryBook;
import com.lordano.onlymusic.module.settings.view.PoetryActivity;
import com.lordano.onlymusic.module.settings.view.PoetryBookActivity;
import com.lordano.onlymusic.module.settings.view.PoetryListActivity;
import com.lordano.onlymusic.util.TripleDesCipher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PoetryTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        Host.install();
        app = RuntimeEnvironment.getApplication();
    }

    <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start and resume before the extra idle, so the views are filled in by
        // the time the caller reads them.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Host.idle();
        return activity;
    }

    /**
     * bookId travels as a long extra, the same form the book pager's image click sends.
     */
    Intent listOfBook(long bookId) {
        return new Intent(app, PoetryListActivity.class).putExtra("bookId", bookId);
    }

    @Test
    public void bookPagerWithIndicatorOpensABooksListOrItsEmptyTip() {
        PoetryBookActivity books = open(PoetryBookActivity.class, null);
        ViewPager pager = (ViewPager) books.findViewById(R.id.poetry_book_viewpager);
        List<String> names = new ArrayList<>();
        for (Object b : PoetryDbProvider.getDaoSession().getPoetryBookDao().loadAll()) {
            names.add(((PoetryBook) b).getBookName());
        }
        assertEquals(3, pager.getAdapter().getCount());
        // The indicator shows one label per book in the database's load order, three here to match
        // the pager's pages.
        assertEquals(names, Host.texts(books.findViewById(R.id.poetry_book_indicator)));

        ((ViewGroup) books.findViewById(R.id.poetry_book_indicator)).getChildAt(1).performClick();
        Host.idle();
        assertEquals(1, pager.getCurrentItem());
        // Page 1 belongs to the book with id 2, as the started intent's extra shows. That book's
        // list is still empty because none of its poems has been opened.
        pager.getChildAt(1).findViewById(R.id.item_poetry_book_image).performClick();
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(PoetryListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(2L, list.getLongExtra("bookId", 0));

        PoetryListActivity poems = open(PoetryListActivity.class, list);
        assertEquals(0, ((RecyclerView) poems.findViewById(R.id.poetry_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, poems.findViewById(R.id.poetry_list_empty_tips).getVisibility());
    }

    @Test
    public void anOpenedPoemShowsItsTitleAndTextAndIsListedAsUnlocked() throws Exception {
        // Poem names are stored encrypted, so the expected title is the decrypted name of the
        // second poem of book 2.
        Poetry poem = (Poetry) PoetryDbProvider.getDaoSession().getPoetryDao()
                .queryRaw(" where poetryBookId = ?", "2").get(1);
        PoetryActivity page = open(PoetryActivity.class,
                new Intent(app, PoetryActivity.class).putExtra("poetry", JSON.toJSONString(poem)));
        assertEquals(TripleDesCipher.decrypt(poem.getPoetryName()),
                ((TextView) page.findViewById(R.id.poetry_title)).getText().toString());
        // the smallart asset is not written: its text is empty
        assertEquals("", ((TextView) page.findViewById(R.id.poetry_content)).getText().toString());
        // Opening the poem sets its isDisplay column to 1, which is what puts it in its book's
        // list.
        assertEquals(1, PoetryDbProvider.getDaoSession().getPoetryDao()
                .queryRaw(" where _id = ? and isDisplay = ?", String.valueOf(poem.getId()), "1").size());

        PoetryListActivity poems = open(PoetryListActivity.class, listOfBook(2));
        RecyclerView list = (RecyclerView) poems.findViewById(R.id.poetry_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, poems.findViewById(R.id.poetry_list_empty_tips).getVisibility());
        assertEquals(TripleDesCipher.decrypt(poem.getPoetryName()),
                ((TextView) list.getChildAt(0).findViewById(R.id.item_poetry_title)).getText().toString());
        // Book 1's list stays empty, so the opened poem is listed under its own book alone.
        assertEquals(0, open(PoetryListActivity.class, listOfBook(1)).<RecyclerView>findViewById(R.id.poetry_list).getAdapter().getItemCount());

        // Tapping the listed poem opens it again, with the same poem serialised as JSON and
        // matched by id.
        list.getChildAt(0).performClick();
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(poem.getId(), JSON.parseObject(again.getStringExtra("poetry"), Poetry.class).getId());
    }
}
