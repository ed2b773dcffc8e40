/*
 * Stores custom log entries in a local greenDAO database and later packages them for upload
 * through a caller-supplied listener. init must run first: it creates the shared instance, opens
 * the database and resolves the device id. addCustomLog inserts a row. commitCustomLogs reads up
 * to 6000 newest rows and groups them into upload records with the id range they cover, and
 * deleteLogs removes that range afterwards. All database work runs on RxJava's single scheduler,
 * so inserts, reads and deletes run one at a time in submission order.
 */
package com.solvator.logsdk;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.solvator.logsdk.config.FMLogBaseData;
import com.solvator.logsdk.config.model.CommitConvertModel;
import com.solvator.logsdk.config.model.CommitModel;
import com.solvator.logsdk.db.DBCustomModel;
import com.solvator.logsdk.greendao.dao.DBCustomModelDao;
import com.solvator.logsdk.greendao.dao.DaoMaster;
import com.solvator.logsdk.greendao.dao.DaoSession;
import com.solvator.logsdk.utils.DeviceUtils;
import com.solvator.logsdk.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志收集客户端
 */
public class FMLogger {

    /**
     * Receives the records built by commitCustomLogs plus the id range they came from, on an
     * RxJava io thread. Passing that range to deleteLogs removes the committed rows.
     */
    public interface OnCommitLogDataLlistener<T> {
        /**
         * 收集要上传的日志信息回调
         *
         * @param requests        要上传的日志
         * @param originCommitMsg 原始提交消息
         */
        void commitLogDataListener(List<T> requests, CommitModel originCommitMsg);
    }

    /**
     * Replaced on every init call; all the static methods go through it.
     */
    private static FMLogger instance;

    private Application application;

    private DaoMaster.DevOpenHelper dbHelper;

    private DaoMaster daoMaster;

    private DaoSession daoSession;

    /**
     * Raw type; the commit path hands it a List of FMLogBaseData.
     */
    private OnCommitLogDataLlistener commitListener;

    /**
     * 设备唯一标识符
     */
    private static String deviceId;

    private FMLogger(Application application) {
        this.application = application;
    }

    /**
     * Opens the exception_log_db file eagerly, so init does disk work on the calling thread. The
     * session created here serves all later queries.
     */
    private void initDatabase() {
        dbHelper = new DaoMaster.DevOpenHelper(application, "exception_log_db", null);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.disableWriteAheadLogging();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    /**
     * Every public entry point except init calls this first, so use before init fails with a
     * RuntimeException.
     */
    private static void checkInitialized() {
        if (instance == null) {
            throw new RuntimeException("请提前初始化logSdk，FMLogger.init(application)");
        }
    }

    /**
     * 触发提交自定义记录操作
     */
    public static void commitCustomLogs() {
        checkInitialized();
        // The map step runs on the single scheduler chosen by subscribeOn below, and the result
        // callback runs on io; the order of the two operators does not change that.
        Observable.just(1)
                .map(new Function<Integer, CommitConvertModel>() {
                    @Override
                    public CommitConvertModel apply(Integer i) throws Exception {
                        List<FMLogBaseData> requests = new ArrayList<>();
                        //取数据，最多取6000条
                        List<DBCustomModel> datas = instance.daoSession.getDBCustomModelDao()
                                .queryBuilder()
                                .orderDesc(DBCustomModelDao.Properties.Id)
                                .limit(6000)
                                .list();
                        //加工成符合上传的数据
                        StringBuilder contents = new StringBuilder();
                        // Rows come newest first by id. After every 30 rows, or at the last row,
                        // the collected contents become one record, with each entry followed by a
                        // blank line. For example, 65 rows give records of 30, 30 and 5 entries.
                        int count = 0;
                        for (int j = 0; j < datas.size(); j++) {
                            DBCustomModel customModel = datas.get(j);
                            contents = contents.append(customModel.getContent() + "\n\n");
                            count++;
                            //30条数据一次上传
                            if (count % 30 == 0 || count == datas.size()) {
                                // The batch's type, extra and timestamp come from the row that
                                // closes it, which is the oldest in the batch. The builder is
                                // captured here and a fresh one is started below, so later rows
                                // stay out of this record.
                                StringBuilder finalContents = contents;
                                FMLogBaseData.CustomLog customLog = new FMLogBaseData.CustomLog() {
                                    @Override
                                    public int getType() {
                                        return customModel.getType();
                                    }

                                    @Override
                                    public Object getContent() {
                                        return finalContents.toString();
                                    }

                                    @Override
                                    public Object getExtra() {
                                        return customModel.getExtra();
                                    }
                                };
                                contents = new StringBuilder();
                                // deviceId is read now, so a later setDeviceId leaves records
                                // already built unchanged.
                                requests.add(FMLogBaseData.create(FMLogBaseData.LogType.TYPE_CUSTOM, customModel.getTimestamp(),deviceId)
                                        .withCustomLog(customLog));
                            }
                        }
                        //都取的是头跟尾，作为提交的依据（范围）
                        if (datas.isEmpty()){
                            // With no rows, the -1 ids tell deleteLogs to skip custom deletion.
                            return new CommitConvertModel(requests, -1L, -1L, -1L, -1L);
                        }
                        // In descending order the last row holds the lowest id and the first row
                        // the highest, so start=lowest and end=highest; the request ids are always
                        // -1 here.
                        return new CommitConvertModel(requests, datas.get(datas.size()-1).getId(), datas.get(0).getId(), -1L, -1L);
                    }
                })
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.single())
                .subscribe(result -> {
                    // Without a listener the records are only counted in the log; the rows stay in
                    // the database until deleteLogs runs.
                    if (instance.commitListener != null) {
                        instance.commitListener.commitLogDataListener(result.getLogs(), new CommitModel(result.getCustomStartId(), result.getCustomEndId(), result.getRequestStartId(), result.getRequestEndId()));
                    }
                    LogUtils.log("提交log日志，总条数" + result.getLogs().size());
                }, throwable -> {
                    LogUtils.log("提交log日志时报错：" + throwable.getMessage());
                });
    }

    /**
     * 删除已提交的日志
     *
     * @param commitModel 提交时的id范围
     */
    public static void deleteLogs(CommitModel commitModel) {
        checkInitialized();
        Observable.just(1)
                .map(new Function<Integer, Integer>() {
                    @Override
                    public Integer apply(Integer integer) throws Exception {
                        // Both ids must be set; the empty-commit range of -1 deletes nothing.
                        if (commitModel.getCustomStartId() != -1 && commitModel.getCustomEndId() != -1) {
                            // The span comes from the ids, not from counted rows. Start 100 and
                            // end 6099 give 5999, and ids 100 through 6099 are deleted inclusively
                            // by the query below. A span of 6000 or more clears the whole table,
                            // including rows outside the range.
                            long deleteSize = commitModel.getCustomEndId() - commitModel.getCustomStartId();
                            if (deleteSize >= 6000L) {
                                //删除所有数据
                                instance.daoSession.getDBCustomModelDao().deleteAll();
                                LogUtils.log("删除了所有数据");
                            } else {
                                //query查询
                                List<DBCustomModel> deleteList = instance.daoSession.getDBCustomModelDao().queryBuilder().where(
                                        DBCustomModelDao.Properties.Id.ge(commitModel.getCustomStartId()),
                                        DBCustomModelDao.Properties.Id.le(commitModel.getCustomEndId())
                                ).list();
                                //删除
                                instance.daoSession.getDBCustomModelDao().deleteInTx(deleteList);
                                //统计一下
                                LogUtils.log("删除了" + (deleteSize) + "条自定义消息，删除的id范围是：" + commitModel.getCustomStartId() + "-" + commitModel.getCustomEndId());
                            }
                        }
                        if (commitModel.getRequestStartId() != -1) {
                            commitModel.getRequestEndId();
                        }
                        return 0;
                    }
                })
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.io())
                .subscribe(un -> {

                }, throwable -> {
                    LogUtils.log("删除数据库数据时报错：" + throwable.getMessage());
                });
    }

    /**
     * 初始化
     *
     * @param application
     * @param showLog     是否打印log
     */
    public static FMLogger init(Application application, boolean showLog) {
        // Each call builds a new instance, which drops any listener set earlier and overwrites a
        // device id given through setDeviceId.
        instance = new FMLogger(application);
        //初始化sql实例
        instance.initDatabase();
        deviceId = DeviceUtils.getDeviceId(application);
        //log打印开关
        LogUtils.setShowLog(showLog);
        return instance;
    }

    /**
     * 手动添加任意自定义消息
     *
     * @param customLog 自定义消息
     */
    public static void addCustomLog(final FMLogBaseData.CustomLog customLog) {
        checkInitialized();
        // A null log is ignored. A null content or extra throws inside the map step instead, and
        // that error is only logged.
        if (customLog == null) {
            return;
        }
        Observable.just(1)
                .map(new Function<Integer, Integer>() {
                    @Override
                    public Integer apply(Integer i) throws Exception {
                        DBCustomModel item = new DBCustomModel();
                        item.setContent(customLog.getContent().toString());
                        item.setExtra(customLog.getExtra().toString());
                        item.setType(customLog.getType());
                        // The stored timestamp is the insertion time, not anything carried by
                        // customLog.
                        item.setTimestamp(System.currentTimeMillis());
                        instance.daoSession.getDBCustomModelDao().insert(item);
                        return customLog.getType();
                    }
                })
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.io())
                .subscribe(id -> {
                    LogUtils.log("新增一条自定义日志记录，类型id：" + String.valueOf(id));
                }, throwable -> {
                    LogUtils.log("新增一条自定义日志记录时报错：" + throwable.getMessage());
                });
    }

    /**
     * Sets the listener on the receiver but returns the shared instance; these are the same object
     * when it is called on the value init returned.
     */
    public FMLogger setOnCommitLogDataListener(OnCommitLogDataLlistener commitListener) {
        checkInitialized();
        this.commitListener = commitListener;
        return instance;
    }

    /**
     * 单独设置DeviceId，可不设置，默认在初始化时生成
     */
    public FMLogger setDeviceId(String deviceId) {
        checkInitialized();
        // deviceId is static, so this write changes the id for every later commit, whatever the
        // receiver.
        this.deviceId = deviceId;
        return instance;
    }
}
