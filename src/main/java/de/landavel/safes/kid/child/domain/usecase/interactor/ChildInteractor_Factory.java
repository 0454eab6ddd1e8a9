/*
 * Assembles ChildInteractor from four use cases: HasUser, GetChildAvatar, GetChild and SyncChild,
 * each held behind its own provider. get resolves all four on every call and passes them to
 * newInstance, which makes the single constructor call. The SyncChild provider is stored as
 * fetchChildProvider, and the constructor receives it in the last argument position.
 */
package de.landavel.safes.kid.child.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.child.domain.usecase.GetChild;
import de.landavel.safes.kid.child.domain.usecase.GetChildAvatar;
import de.landavel.safes.kid.child.domain.usecase.HasUser;
import de.landavel.safes.kid.child.domain.usecase.SyncChild;

import javax.inject.Provider;

public final class ChildInteractor_Factory implements Factory<ChildInteractor> {
  private final Provider<HasUser> hasUserProvider;

  private final Provider<GetChildAvatar> getChildAvatarProvider;

  private final Provider<GetChild> getChildProvider;

  /**
   * Holds the SyncChild provider despite its name; it feeds the fourth constructor argument.
   */
  private final Provider<SyncChild> fetchChildProvider;

  public ChildInteractor_Factory(Provider<HasUser> hasUserProvider,
      Provider<GetChildAvatar> getChildAvatarProvider, Provider<GetChild> getChildProvider,
      Provider<SyncChild> fetchChildProvider) {
    this.hasUserProvider = hasUserProvider;
    this.getChildAvatarProvider = getChildAvatarProvider;
    this.getChildProvider = getChildProvider;
    this.fetchChildProvider = fetchChildProvider;
  }

  @Override
  public ChildInteractor get() {
    // All four providers are resolved per call, and this factory stores no interactor, so each
    // call returns a new ChildInteractor. Whether the use cases inside are shared depends on how
    // their bindings are scoped.
    return newInstance(hasUserProvider.get(), getChildAvatarProvider.get(), getChildProvider.get(), fetchChildProvider.get());
  }

  public static ChildInteractor_Factory create(Provider<HasUser> hasUserProvider,
      Provider<GetChildAvatar> getChildAvatarProvider, Provider<GetChild> getChildProvider,
      Provider<SyncChild> fetchChildProvider) {
    return new ChildInteractor_Factory(hasUserProvider, getChildAvatarProvider, getChildProvider, fetchChildProvider);
  }

  /**
   * Argument order must stay hasUser, getChildAvatar, getChild, fetchChild to match the
   * constructor.
   */
  public static ChildInteractor newInstance(HasUser hasUser, GetChildAvatar getChildAvatar,
      GetChild getChild, SyncChild fetchChild) {
    return new ChildInteractor(hasUser, getChildAvatar, getChild, fetchChild);
  }
}
