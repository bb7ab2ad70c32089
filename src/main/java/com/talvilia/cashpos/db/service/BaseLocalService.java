/*
 * Base for local services, giving subclasses a shared log tag and the database obtained when each
 * service is created.
 */
package com.talvilia.cashpos.db.service;

import com.talvilia.cashpos.app.App;
import com.talvilia.cashpos.db.AppDatabase;

public abstract class BaseLocalService {

    protected static final String LOCAL_SERVICE_TAG = "LOCAL_SERVICE_TAG";

    protected final AppDatabase db = AppDatabase.Companion.getInstance(App.instance);
}
