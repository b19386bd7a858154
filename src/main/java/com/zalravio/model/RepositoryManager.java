/*
 * Builds one school repository and one classification repository that share the same Retrofit
 * manager, and its getters return those same instances every time. The school repository works
 * through the cache database's school DAO, while the classification repository gets a new
 * ClassifyStorage built from the given context.
 */
package com.zalravio.model;

import android.content.Context;

import com.zalravio.model.local.CacheDatabase;
import com.zalravio.model.local.ClassifyStorage;
import com.zalravio.model.remote.http.RetrofitManager;

public class RepositoryManager {
    private SchoolRepository mSchoolRepository;
    private ClassifyRepository mClassifyRespitory;

    public RepositoryManager(Context context, CacheDatabase cacheDatabase, RetrofitManager remote) {
        mSchoolRepository = new SchoolRepository(remote, cacheDatabase.schoolDao());
        mClassifyRespitory = new ClassifyRepository(remote, new ClassifyStorage(context));
    }

    public SchoolRepository getSchoolRepository() {
        return mSchoolRepository;
    }

    public ClassifyRepository getClassifyRespitory() {
        return mClassifyRespitory;
    }
}
