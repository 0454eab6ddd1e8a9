/*
 * Supplies ChatRepositoryImpl through Dagger's Factory interface by resolving thirteen providers
 * and passing the results to the constructor in a fixed order. The dependencies cover the network
 * side: a Ktor HttpClient, a SocketEventManager and a PubnubController. They also cover local
 * storage: four chat DAOs, a FeatureWithActionsDao and a Preferences DataStore. The rest are
 * WorkManager and the credential, child and access repositories. get is the only place in this
 * class that reads the providers, and each call constructs a new repository unless the binding
 * that uses this factory adds scoping.
 */
package de.landavel.safes.kid.chat.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.work.WorkManager;

import dagger.internal.Factory;

import de.landavel.safes.kid.access.data.local.dao.FeatureWithActionsDao;
import de.landavel.safes.kid.access.domain.repository.AccessRepository;
import de.landavel.safes.kid.chat.data.local.PubnubController;
import de.landavel.safes.kid.chat.data.local.dao.ChannelDao;
import de.landavel.safes.kid.chat.data.local.dao.ChannelMemberDao;
import de.landavel.safes.kid.chat.data.local.dao.ChannelPermissionDao;
import de.landavel.safes.kid.chat.data.local.dao.MessageDao;
import de.landavel.safes.kid.child.domain.repository.ChildRepository;
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository;
import de.landavel.safes.kid.network.data.socket.SocketEventManager;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

/**
 * Being a Factory lets the component use this object wherever a Provider of ChatRepositoryImpl is
 * needed.
 */
public final class ChatRepositoryImpl_Factory implements Factory<ChatRepositoryImpl> {
  /**
   * Each field holds a provider rather than a value, so dependencies are resolved lazily at get
   * time, not when this factory is built.
   */
  private final Provider<HttpClient> clientProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<PubnubController> pubnubControllerProvider;

  private final Provider<SocketEventManager> socketEventManagerProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  /**
   * A generic Preferences store; which underlying file it reads and writes is decided by whatever
   * binding provides it.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<ChannelMemberDao> channelMemberDaoProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ChannelPermissionDao> channelPermissionDaoProvider;

  private final Provider<FeatureWithActionsDao> featureWithActionsDaoProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  /**
   * Parameter order mirrors ChatRepositoryImpl's constructor. Adding a constructor dependency
   * therefore means adding a field, a parameter, an assignment and an argument here, in create and
   * in newInstance, in matching positions.
   */
  public ChatRepositoryImpl_Factory(Provider<HttpClient> clientProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<PubnubController> pubnubControllerProvider,
      Provider<SocketEventManager> socketEventManagerProvider,
      Provider<ChannelDao> channelDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<MessageDao> messageDaoProvider,
      Provider<ChannelMemberDao> channelMemberDaoProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<ChannelPermissionDao> channelPermissionDaoProvider,
      Provider<FeatureWithActionsDao> featureWithActionsDaoProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.clientProvider = clientProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.pubnubControllerProvider = pubnubControllerProvider;
    this.socketEventManagerProvider = socketEventManagerProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.channelMemberDaoProvider = channelMemberDaoProvider;
    this.workManagerProvider = workManagerProvider;
    this.channelPermissionDaoProvider = channelPermissionDaoProvider;
    this.featureWithActionsDaoProvider = featureWithActionsDaoProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  /**
   * Each call resolves all thirteen providers in declaration order. If any provider throws,
   * construction stops before ChatRepositoryImpl is created.
   */
  @Override
  public ChatRepositoryImpl get() {
    return newInstance(clientProvider.get(), credentialRepositoryProvider.get(), childRepositoryProvider.get(), pubnubControllerProvider.get(), socketEventManagerProvider.get(), channelDaoProvider.get(), dataStoreProvider.get(), messageDaoProvider.get(), channelMemberDaoProvider.get(), workManagerProvider.get(), channelPermissionDaoProvider.get(), featureWithActionsDaoProvider.get(), accessRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same thirteen providers in the
   * same order.
   */
  public static ChatRepositoryImpl_Factory create(Provider<HttpClient> clientProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<PubnubController> pubnubControllerProvider,
      Provider<SocketEventManager> socketEventManagerProvider,
      Provider<ChannelDao> channelDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<MessageDao> messageDaoProvider,
      Provider<ChannelMemberDao> channelMemberDaoProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<ChannelPermissionDao> channelPermissionDaoProvider,
      Provider<FeatureWithActionsDao> featureWithActionsDaoProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new ChatRepositoryImpl_Factory(clientProvider, credentialRepositoryProvider, childRepositoryProvider, pubnubControllerProvider, socketEventManagerProvider, channelDaoProvider, dataStoreProvider, messageDaoProvider, channelMemberDaoProvider, workManagerProvider, channelPermissionDaoProvider, featureWithActionsDaoProvider, accessRepositoryProvider);
  }

  /**
   * Builds the repository from instances that are already resolved, with no provider lookups.
   * Arguments are positional, but every parameter has a distinct type here, so a misordered call
   * fails to compile rather than silently swapping values.
   */
  public static ChatRepositoryImpl newInstance(HttpClient client,
      CredentialRepository credentialRepository, ChildRepository childRepository,
      PubnubController pubnubController, SocketEventManager socketEventManager,
      ChannelDao channelDao, DataStore<Preferences> dataStore, MessageDao messageDao,
      ChannelMemberDao channelMemberDao, WorkManager workManager,
      ChannelPermissionDao channelPermissionDao, FeatureWithActionsDao featureWithActionsDao,
      AccessRepository accessRepository) {
    return new ChatRepositoryImpl(client, credentialRepository, childRepository, pubnubController, socketEventManager, channelDao, dataStore, messageDao, channelMemberDao, workManager, channelPermissionDao, featureWithActionsDao, accessRepository);
  }
}
