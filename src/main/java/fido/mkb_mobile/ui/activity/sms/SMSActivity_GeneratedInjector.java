/*
 * Dagger member-injection entry point, with one method that injects an SMSActivity.
 */
package fido.mkb_mobile.ui.activity.sms;

public interface SMSActivity_GeneratedInjector {
  void injectSMSActivity(SMSActivity smsActivity);
}
