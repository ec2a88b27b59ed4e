/*
 * Holds one process-wide greenDAO session on a single database file. init must come first: it
 * keeps the application context, closes any earlier open helper and opens again, while
 * getReadWritePemissions reopens only when init has run and no session exists. The public methods
 * share the context, helper and session under the instance lock, and a failed open leaves the
 * session null for getSession to return.
 */
package com.quavorix.lovegomall.lovegomall.mycore.daoservice;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

/**
 * 本地数据库（greenDAO）管理类：搜索历史、银行列表、快递公司列表
 * BaseApplication 启动时 init；未初始化或打开失败时 getSession 返回 null，调用方据此跳过数据库操作
 */
public class GreenDBHelper {

    private static final String DB_NAME = "lovegomall.db";//数据库名称

    private static GreenDBHelper instance;

    private Context mContext;
    private DaoMaster.DevOpenHelper mOpenHelper;
    private DaoSession mDaoSession;

    private GreenDBHelper() {
    }

    public static synchronized GreenDBHelper getInstance() {
        if (instance == null) {
            instance = new GreenDBHelper();
        }
        return instance;
    }

    /**
     * 初始化并打开数据库
     */
    public synchronized void init(Context context) {
        // The application context is kept so this singleton does not retain a short-lived caller
        // context.
        mContext = context.getApplicationContext();
        if (mOpenHelper != null) {
            mOpenHelper.close();//重新初始化时关闭之前的连接
            mOpenHelper = null;
        }
        mDaoSession = null;
        openDatabase();
    }

    /**
     * 获得读写SD卡权限后调用：数据库尚未打开时（如之前打开失败）再打开一次
     */
    public synchronized void getReadWritePemissions() {
        if (mDaoSession == null && mContext != null) {
            openDatabase();
        }
    }

    /**
     * 数据库会话，未打开时为 null
     */
    public synchronized DaoSession getSession() {
        return mDaoSession;
    }

    private void openDatabase() {
        try {
            if (mOpenHelper == null) {
                mOpenHelper = new DaoMaster.DevOpenHelper(mContext, DB_NAME);
            }
            Database db = mOpenHelper.getWritableDb();
            mDaoSession = new DaoMaster(db).newSession();
        } catch (Exception e) {
            e.printStackTrace();
            mDaoSession = null;
        }
    }
}
