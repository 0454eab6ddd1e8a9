/*
 * Builds ParentRepositoryImpl objects for Dagger from three providers: an Android Context, a
 * WorkManager and a ParentDao. The constructor only stores the providers. Each get() reads one
 * value from each provider at that moment and passes them to newInstance, which calls the
 * repository constructor, so every get() returns a new ParentRepositoryImpl.
 */
package de.landavel.safes.kid.parent.data.repository;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import de.landavel.safes.kid.parent.data.local.dao.ParentDao;

import javax.inject.Provider;

public final class ParentRepositoryImpl_Factory implements Factory<ParentRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ParentDao> parentDaoProvider;

  public ParentRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<WorkManager> workManagerProvider, Provider<ParentDao> parentDaoProvider) {
    this.contextProvider = contextProvider;
    this.workManagerProvider = workManagerProvider;
    this.parentDaoProvider = parentDaoProvider;
  }

  @Override
  public ParentRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order Context,
    // WorkManager, ParentDao, and one that throws stops the build before the later ones run.
    return newInstance(contextProvider.get(), workManagerProvider.get(), parentDaoProvider.get());
  }

  public static ParentRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<WorkManager> workManagerProvider, Provider<ParentDao> parentDaoProvider) {
    return new ParentRepositoryImpl_Factory(contextProvider, workManagerProvider, parentDaoProvider);
  }

  public static ParentRepositoryImpl newInstance(Context context, WorkManager workManager,
      ParentDao parentDao) {
    return new ParentRepositoryImpl(context, workManager, parentDao);
  }
}
