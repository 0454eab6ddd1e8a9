/*
 * Declares the hook that fills AdminReceiver's injected members from a Dagger component.
 */
package landavel.ipc.admin.device.receiver;

public interface AdminReceiver_GeneratedInjector {
  void injectAdminReceiver(AdminReceiver adminReceiver);
}
