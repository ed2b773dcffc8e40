/*
 * Gives one session access to the custom log table. Each session clones the master's DAO config
 * and sets its own identity scope, so cached entities are not shared between sessions.
 */
package com.solvator.logsdk.greendao.dao;

import com.solvator.logsdk.db.DBCustomModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DBCustomModelDao dbCustomModelDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps this session's identity scope out of the master's shared config. If
        // DaoMaster did not register the DAO, get() returns null and this line throws.
        DaoConfig config = daoConfigMap.get(DBCustomModelDao.class).clone();
        config.initIdentityScope(type);
        dbCustomModelDao = new DBCustomModelDao(config, this);
        // Registration lets the session's generic methods find this DAO by entity class.
        registerDao(DBCustomModel.class, dbCustomModelDao);
    }

    public DBCustomModelDao getDBCustomModelDao() {
        return dbCustomModelDao;
    }
}
