/*
 * Single SQLite helper that stores bindings in one BindBean table. The action is kept by its enum
 * name and the DetailBean is flattened into its pack_name column. The instance is created lazily
 * from MyApp's context, so MyApp.onCreate must have run first. add inserts or replaces, searchAll
 * reads every row back in sort order, and delByID removes rows by bindID.
 */
package com.zaltevik.shfloatmenu.Bean;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaltevik.shfloatmenu.AD.MyApp;
import com.zaltevik.shfloatmenu.BallSDK.ActionEnum;

import java.util.ArrayList;
import java.util.List;

public class BindBeanSqlUtil extends SQLiteOpenHelper {
    private static BindBeanSqlUtil ourInstance;

    /**
     * synchronized, so two threads calling at once cannot create two helpers.
     */
    public static synchronized BindBeanSqlUtil getInstance() {
        if (ourInstance == null) {
            ourInstance = new BindBeanSqlUtil();
        }
        return ourInstance;
    }

    private BindBeanSqlUtil() {
        super(MyApp.getContext(), "BindBean.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // searchAll reads columns by position, so this column order (id 0 through pack_name 6)
        // must stay as it is.
        db.execSQL("CREATE TABLE BindBean (id INTEGER PRIMARY KEY AUTOINCREMENT, bindID TEXT, bindName TEXT, sort INTEGER, time TEXT, actionEnum TEXT, pack_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * A bean without an id is inserted and gets its new id; one with an id replaces its row.
     */
    public void add(BindBean bindBean) {
        ContentValues values = new ContentValues();
        values.put("id", bindBean.getId());
        values.put("bindID", bindBean.getBindID());
        values.put("bindName", bindBean.getBindName());
        values.put("sort", bindBean.getSort());
        values.put("time", bindBean.getTime());
        // Stored by name(), so renaming a constant makes valueOf fail on rows written earlier.
        values.put("actionEnum", bindBean.getActionEnum().name());
        values.put("pack_name", bindBean.getDetailBean() == null ? null : bindBean.getDetailBean().getPack_name());
        // With CONFLICT_REPLACE a clashing row is deleted and the new one inserted. The returned
        // row id, or −1 on error, becomes the bean's id.
        bindBean.setId(getWritableDatabase().insertWithOnConflict("BindBean", null, values, SQLiteDatabase.CONFLICT_REPLACE));
    }

    public List<BindBean> searchAll() {
        List<BindBean> list = new ArrayList<>();
        // Null columns select every column in table order, sorted by sort ascending.
        Cursor cursor = getReadableDatabase().query("BindBean", null, null, null, null, null, "sort");
        while (cursor.moveToNext()) {
            // A null pack_name gives a null DetailBean, matching how add stored a bean without
            // detail.
            String packName = cursor.getString(6);
            list.add(new BindBean(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3), cursor.getString(4),
                    ActionEnum.valueOf(cursor.getString(5)), packName == null ? null : new DetailBean(packName)));
        }
        cursor.close();
        return list;
    }

    public void delByID(String bindID) {
        // bindID has no unique constraint, so every row sharing the value is deleted.
        getWritableDatabase().delete("BindBean", "bindID = ?", new String[]{bindID});
    }
}
