/*
 * Builds FetchAMTRulesWorker by combining the per-run Context and WorkerParameters with five
 * injected dependencies: the category-rule DAO, the exception-rule DAO, an HTTP client, the
 * blocked-call DAO and the AMT repository. The factory holds providers, not resolved objects, and
 * get asks each provider once per worker. newInstance then passes everything to the worker
 * constructor in one fixed order.
 */
package de.landavel.safes.kid.amt.data.remote.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import de.landavel.safes.kid.amt.data.local.dao.AMTCategoryRuleDao;
import de.landavel.safes.kid.amt.data.local.dao.AMTExceptionRuleDao;
import de.landavel.safes.kid.amt.data.local.dao.BlockedCallDao;
import de.landavel.safes.kid.amt.domain.repository.AMTRepository;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class FetchAMTRulesWorker_Factory {
  /**
   * Providers are stored instead of instances so dependencies are only requested when a worker is
   * actually built.
   */
  private final Provider<AMTCategoryRuleDao> amtCategoryRuleDaoProvider;

  private final Provider<AMTExceptionRuleDao> amtExceptionRuleDaoProvider;

  private final Provider<HttpClient> clientProvider;

  private final Provider<BlockedCallDao> blockedCallDaoProvider;

  private final Provider<AMTRepository> amtRepositoryProvider;

  public FetchAMTRulesWorker_Factory(Provider<AMTCategoryRuleDao> amtCategoryRuleDaoProvider,
      Provider<AMTExceptionRuleDao> amtExceptionRuleDaoProvider,
      Provider<HttpClient> clientProvider, Provider<BlockedCallDao> blockedCallDaoProvider,
      Provider<AMTRepository> amtRepositoryProvider) {
    this.amtCategoryRuleDaoProvider = amtCategoryRuleDaoProvider;
    this.amtExceptionRuleDaoProvider = amtExceptionRuleDaoProvider;
    this.clientProvider = clientProvider;
    this.blockedCallDaoProvider = blockedCallDaoProvider;
    this.amtRepositoryProvider = amtRepositoryProvider;
  }

  /**
   * Resolves all five providers on every call. Whether two workers share a DAO, client or
   * repository depends on how each binding is scoped, not on this class. The argument order must
   * match newInstance, which must match the worker constructor.
   */
  public FetchAMTRulesWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, amtCategoryRuleDaoProvider.get(), amtExceptionRuleDaoProvider.get(), clientProvider.get(), blockedCallDaoProvider.get(), amtRepositoryProvider.get());
  }

  /**
   * Static entry point through which the dependency graph builds this factory from its five
   * providers.
   */
  public static FetchAMTRulesWorker_Factory create(
      Provider<AMTCategoryRuleDao> amtCategoryRuleDaoProvider,
      Provider<AMTExceptionRuleDao> amtExceptionRuleDaoProvider,
      Provider<HttpClient> clientProvider, Provider<BlockedCallDao> blockedCallDaoProvider,
      Provider<AMTRepository> amtRepositoryProvider) {
    return new FetchAMTRulesWorker_Factory(amtCategoryRuleDaoProvider, amtExceptionRuleDaoProvider, clientProvider, blockedCallDaoProvider, amtRepositoryProvider);
  }

  /**
   * Builds the worker from already-resolved values without touching any provider, so a caller can
   * supply its own instances directly.
   */
  public static FetchAMTRulesWorker newInstance(Context context, WorkerParameters workerParams,
      AMTCategoryRuleDao amtCategoryRuleDao, AMTExceptionRuleDao amtExceptionRuleDao,
      HttpClient client, BlockedCallDao blockedCallDao, AMTRepository amtRepository) {
    return new FetchAMTRulesWorker(context, workerParams, amtCategoryRuleDao, amtExceptionRuleDao, client, blockedCallDao, amtRepository);
  }
}
