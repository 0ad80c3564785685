/*
 * Holds a single process-wide greenDAO database for poetry books and poems, opened lazily and
 * filled with built-in seed rows on first use. Callers must run init or initWithDbName first so
 * that the application context and the file name are set. getDaoSession then calls getDaoMaster,
 * which opens the file through PoetryOpenHelper, and checks the new session for existing books.
 * When the book table is empty, seedDatabase turns the two string arrays into PoetryBook and
 * Poetry rows. The master and the session are cached in static fields, so every later call returns
 * the same objects.
 */
package com.lordano.onlymusic.dao.poetrybook;

import android.content.Context;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.dao.poetrybook.dao.BaseOpenHelper;
import com.lordano.onlymusic.dao.poetrybook.dao.PoetryDaoMaster;
import com.lordano.onlymusic.dao.poetrybook.dao.PoetryDaoSession;
import com.lordano.onlymusic.dao.poetrybook.dao.PoetryOpenHelper;
import com.lordano.onlymusic.dao.poetrybook.model.Poetry;
import com.lordano.onlymusic.dao.poetrybook.model.PoetryBook;
import com.lordano.onlymusic.util.StorageUtil;

import java.io.File;
import java.util.List;

/**
 * 单例数据库提供者，初始化时需要提供应用的Context
 */
public class PoetryDbProvider {

    /**
     * Application context kept from init; getDaoMaster reads it for the helper and for the
     * app_name string, so it must be set before any database call.
     */
    private static Context appContext;
    /**
     * Cached master, created once by getDaoMaster and never cleared, so the path chosen on the
     * first open stays in use for the whole process.
     */
    private static PoetryDaoMaster daoMaster;
    /**
     * Cached session; creating it is the only point where the need for seeding is checked.
     */
    private static PoetryDaoSession daoSession;
    /**
     * File name set by initWithDbName, which getDaoMaster uses either on its own or appended to
     * the external storage folder.
     */
    private static String dbName;

    public static void init(Context context) {
        // Default file name used when the caller does not choose one.
        initWithDbName(context, "SmallArt.Box");
    }


    /**
     * Opens the database on the first call and returns the same master afterwards; appContext and
     * dbName must already be set through init.
     */
    public static PoetryDaoMaster getDaoMaster() {
        if (daoMaster == null) {
            BaseOpenHelper helper;
            // With external storage available, the database lives at storage path, then app name,
            // then dbName, outside the app's private area; otherwise the bare name lets
            // SQLiteOpenHelper place it in the app's own database directory.
            if (StorageUtil.isStorageAvailable()) {
                helper = new PoetryOpenHelper(
                        appContext,
                        StorageUtil.getStoragePath() + File.separator +
                                appContext.getResources().getString(R.string.app_name) + File.separator +
                                dbName,
                        null);
            } else {
                helper = new PoetryOpenHelper(appContext, dbName, null);
            }
            // getWritableDatabase creates or opens the file at this point; for a new file it runs
            // onCreate and builds both tables, and for an older schema version it runs onUpgrade.
            daoMaster = new PoetryDaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public static void initWithDbName(Context context, String dbName) {
        if (context == null)
            throw new IllegalArgumentException("context can't be null");
        // Only the application context is stored, so a passed Activity is not kept alive by this
        // static field.
        appContext = context.getApplicationContext();
        // This takes effect only if getDaoMaster has not run yet, because the cached master is
        // never rebuilt.
        PoetryDbProvider.dbName = dbName;
    }

    /**
     * Reads each seed array as a flat list of fixed-size records and inserts one entity per record
     * through the given session. The position inside the current record is (index + 1) mod record
     * size, and the last field gives 0, which is when the entity is complete and inserted.
     */
    private static void seedDatabase(PoetryDaoSession daoSession) {
        PoetryBook poetryBook = new PoetryBook();
        Poetry poetry = new Poetry();
        int index = 0;
        // Book records are triples of id, name and creation date: index 0, 1, 2 give cases 1, 2,
        // 0, so the first triple sets id 1, then the name, then the date, and is inserted on its
        // third field.
        for (String seedData : bookSeedData) {
            switch ((index + 1) % 3) {
                case 1:
                    // Books get explicit ids from the seed, and poem records refer to them through
                    // poetryBookId; a non-numeric value here throws NumberFormatException.
                    poetryBook.setId(Long.valueOf(seedData));
                    break;
                case 2:
                    poetryBook.setBookName(seedData);
                    break;
                case 0:
                    poetryBook.setCreationDate(seedData);
                    daoSession.getPoetryBookDao().insert(poetryBook);
                    // A fresh entity is started per record, because the inserted object now stands
                    // for the row just written.
                    poetryBook = new PoetryBook();
                    break;
            }
            index++;
        }

        // Poem records are groups of four: book id, name, file name and song trigger. A trailing
        // group with fewer than four fields is never inserted, because only the fourth field
        // triggers the insert.
        index = 0;
        for (String seedData : poetrySeedData) {
            switch ((index + 1) % 4) {
                case 1:
                    // The book id must parse as a long, for example "1" links the poem to the
                    // first seeded book.
                    poetry.setPoetryBookId(Long.valueOf(seedData));
                    break;
                case 2:
                    poetry.setPoetryName(seedData);
                    break;
                case 3:
                    poetry.setPoetryFileName(seedData);
                    break;
                case 0:
                    poetry.setSongTrigger(seedData);
                    // Seeded poems always start with isDisplay set to false.
                    poetry.setIsDisplay(false);
                    daoSession.getPoetryDao().insert(poetry);
                    // insert writes the generated row id back into the entity. Reusing it would
                    // try to insert the next row under the previous id, which the primary key
                    // rejects.
                    poetry = new Poetry();
                    break;
            }
            index++;
        }
    }

    public static PoetryDaoSession getDaoSession() {
        // Builds the session lazily; on the first call this also opens the database through
        // getDaoMaster.
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            // newDaoSession uses the Session identity scope.
            daoSession = daoMaster.newDaoSession();
            // 判断数据库中是否存在诗词族，如果没有，需要添加诗词族种子数据
            List<PoetryBook> books = daoSession.getPoetryBookDao().loadAll();
            // Seeding runs only when the book table has no rows, so a database that already holds
            // books from an earlier launch is left alone; after an upgrade drops all tables, the
            // table is empty again and gets reseeded.
            if (books == null || books.size() == 0) {
                seedDatabase(daoSession);
            }
        }
        return daoSession;
    }

    /* 该常量数组中存储的是诗词族的种子数据 */
    public static final String[] bookSeedData = {
            "1", "恋", "2009-2011",
            "2", "惜", "2012-2013",
            "3", "梦", "2013-2014",
    };

    /* 该常量数组中存储着所有诗词的信息 */
    public static final String[] poetrySeedData = {
            "1", "Xc0xXsmRa6M6ndpkYbcEKg==", "poetry500.smallart", "QXvvvMJW9jxIdAuHb0xhjA==",
            "1", "exL5Y9NJegzFqXHpQ692FczVOkTVk487nne0CzhC4JM=", "poetry501.smallart", "2+HmoGim1Vsw0BEvtCIpopw0b4o4l0I+",
            "1", "XEZ/73Orfu3pHkrDB/ophw==", "poetry502.smallart", "uA3SPAkqjS0WGb38fmvMRGoW2OItztKI",
            "1", "WI/e2kiA/yhz/OABe173cw==", "poetry503.smallart", "roYQZXK/wEbcjlaqnjKGtQ==",
            "1", "rcgBWXZPALOHfkTTGnkLcxEanMeZjjlH", "poetry504.smallart", "GTzzHz7gZ7Q=",
            "1", "XuUvblFeXixvehiFNpnBhg==", "poetry505.smallart", "p8bQmrDBLuo=",
            "1", "Eb3V6nj2nZFjWFGw+QI/Eg==", "poetry506.smallart", "nPu5GsFtOSw=",
            "1", "jyIWXXErWVFoeVcHdGFf2g==", "poetry507.smallart", "TTZPFApL7jhaO746/+EXYQ==",
            "1", "jd64oxU2LDUN/aObeC3QLA==", "poetry508.smallart", "MEpkj/RX1cHTXTS2PI+oHQ==",
            "1", "cuzhtD86rvVz/llnk3dRsk0sLoQgURRX6TsI8WFrWryHvH4mwrnSsw==", "poetry509.smallart", "bmrIWFhlhoQP6FJ/yAzA9Q==",
            "1", "7jKyztfQZq+nV7hW9YV9+VVUOdeS4gri", "poetry510.smallart", "x248ZV5MqvGA3TfsLA49iA==",
            "1", "yAHkdzxmCH0xPlEi91pG7g==", "poetry511.smallart", "qJeVGWcD5YqLt41AZ3dXS00IMf3hu5O5",
            "1", "Ld/a7IRNfyI=", "poetry512.smallart", "HBi6STR/gMiKwJ/Pni/TUg==",
            "1", "eOCCFUFDaFQ=", "poetry513.smallart", "WRg2w5hZ1w+fAKyHLHF7eA==",
            "1", "fFMFzS+WACxOxEW8M0HLMg==", "poetry514.smallart", "UmT97FRwHWg=",
            "1", "75r3sZBkoCeOttM2K9w4LA==", "poetry515.smallart", "UrGeEJpaKL0=",
            "1", "kKThhraZrv4=", "poetry516.smallart", "FZFet4g71MCyOWqWruixWw==",
            "1", "UB07cDQNo8lQxCfxe+4j5w==", "poetry517.smallart", "4gU/EnywqDHSiqL0w+PMyg==",
            "1", "wAdoRby9VboqY56D0ASy8PKIFmVqfbWN6ALxH7p8kAk=", "poetry518.smallart", "tdc1M//cHV38c90/ObSR4g==",
            "1", "bOy3hwUhJ5pE5X454lYDDnx4ZpKCAYOv", "poetry519.smallart", "8EO098VDZ8UOhkDOmKOO5Q==",
            "1", "wD+Nz+Zl3bXFfpJcWH177z5Q0A3hGZ6w", "poetry520.smallart", "m+RZDFLLXSBiaFgWEv247w==",
            "1", "v4DhlGCJXDk=", "poetry521.smallart", "6PAO+NEZLpE=",
            "1", "ZJIF5LtzKrE=", "poetry522.smallart", "mchkixikszUozhWoA4UbcA==",
            "1", "r5QMtvCTUw34uojceMb1qn+LNjKQO584", "poetry523.smallart", "olNmJ3n6wURPhyAWQPXXTQ==",
            "1", "s43sYwAqfjs=", "poetry524.smallart", "2V0pLrPb3pPD1QrrcCqong==",
            "1", "EMKvzQJJncBTSlX9B7LbdQ==", "poetry525.smallart", "xsy5fplhQUSXDiqHuavGRjuwF/l9MhM1",
            "1", "VLqZl9d0iCo=", "poetry526.smallart", "vXo8nr2HlR26hm8gifCz0Edjkw4iQVPB8aUZb/tpGmc=",
            "1", "1cK4nKuBPljk+I+6bRDj5w==", "poetry527.smallart", "qxQZ88M2go24RPH9VzXGyQ==",
            "2", "KFqZpLol3HR5RUJAl1qHlg==", "poetry600.smallart", "boUcNC6apGE=",
            "2", "ztK6p+d+U7U=", "poetry601.smallart", "YFK+WnYVVeDIOzpo125A2g==",
            "2", "0YJ8qq8960UCOByY8lczgg==", "poetry602.smallart", "b5B2p0/jMW4l/yQnvLKMmg==",
            "2", "9dAm41ZjCXk=", "poetry603.smallart", "Q0T4GazbCKs=",
            "2", "ozaduaOW2S4NnGd2f07jYg==", "poetry604.smallart", "sTqxThMNB4d32NPqob+Wvg==",
            "2", "UwSOG5addLfjJPI1j+HGGseJJLUTdpBt", "poetry605.smallart", "Gcokct7pmePBkKOJEDcpEw==",
            "2", "0TaGUXMzvnM=", "poetry606.smallart", "H12rSXXr681NCXmXtkucAKZpgYmwfEAH",
            "2", "Q4R57KR4oyYLJJOl9xJW4g==", "poetry607.smallart", "97MOqaf+8Fw=",
            "2", "Kg0Iy58Qy//+nKnmMQQvVQ==", "poetry608.smallart", "XX62gbWCickC7bbshRtBHg==",
            "2", "BhY9sp2LTBs=", "poetry609.smallart", "Ows//HP1DEFhwqewgntQt+4d7aWmUjc6",
            "2", "2bBUAvP693wFxgewB/SV2NQSDpJCjpF5", "poetry610.smallart", "BWCwqG4nyJp+vpO0JbkLSw==",
            "2", "+bUrNebSHxc=", "poetry611.smallart", "lvth/lrWnWPMn1j7cMpeeHRrR/s72HaT",
            "2", "vX9eIiGDwZDy4dZnU5Fjew==", "poetry612.smallart", "T5I9sXtSsZs=",
            "2", "ZD+0FKh53MQ=", "poetry613.smallart", "/iFeU2mktcI=",
            "2", "5ee5cEGkVdI=", "poetry614.smallart", "F7G2WezK0O0=",
            "2", "sM824fe1e8U=", "poetry615.smallart", "SgvBDG9GrDkg0rkPiS240g==",
            "2", "FriX0MlVekc=", "poetry616.smallart", "etniNtLFQO3SoGqgmQgMcg==",
            "3", "KU/twaglPd6/wvdreUK2Lj9Uog1R3pd6", "poetry700.smallart", "Pb+3/8Gb9o9my4OlLjpbjA==",
            "3", "Ows//HP1DEGAED8eU33Trg==", "poetry701.smallart", "kkZiftKD5dQkl2evxRo6DQ==",
            "3", "JCeXCKVnOPlxdg9xZS1Nk5NEKM7vN7ym", "poetry702.smallart", "wRzu54NJGsFiaz0jdGpLkw==",
            "3", "Ru6RzyOKk0s=", "poetry703.smallart", "XhU5uPKFzf9TzLjJ1G9ikV1qWA9RDnRZ",
            "3", "bUuqE1/98gvwC9DUzZmm7A==", "poetry704.smallart", "wuiyA8TJToNNOQMdPEH0N2OFHOJscWSx",
            "3", "rQTHa4eGo4Y=", "poetry705.smallart", "rp1tPN43QG9LaQ7EH3NMOw==",
            "3", "198tBmxED9+/aEFErga+Xg==", "poetry706.smallart", "IOENpHNpEY9N10eXF2CvNg==",
            "3", "5oGXQ/OZw0pjCCl4Ii5gjX17bAk19wTPT2n4AG+Yte2s+/D5dA1zPg==", "poetry707.smallart", "uZxiZwGReaFj533ynTORPADa1jzp5zv4u8t4hGFI9Cg=",
    };
}
