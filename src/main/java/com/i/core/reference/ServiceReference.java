/*
 * Weak reference to a Service that counts as valid only while the system lists a running service
 * with the same class name.
 */
package com.i.core.reference;

import android.app.ActivityManager;
import android.app.Service;

import java.util.List;

public class ServiceReference extends BaseContextReference<Service> {

    public ServiceReference(Service service) {
        super(service);
    }

    /**
     * Returns null when the service is usable; otherwise it gives a reason for a null reference, a
     * missing service list or a service absent from the list.
     */
    static String validateService(Service service) {
        String reason = null;

        if (service == null) {
            reason = "Service reference null";
        } else {
            ActivityManager activityManager = (ActivityManager) service.getSystemService(Service.ACTIVITY_SERVICE);

            // Integer.MAX_VALUE asks for every running service, so a truncated list cannot hide a
            // match.
            List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
            if (runningServices != null) {
                String serviceName = service.getClass().getName();

                boolean running = false;
                for (ActivityManager.RunningServiceInfo runningService : runningServices) {
                    // Compares fully qualified class names, so any running instance of the same
                    // service class counts as a match.
                    if (serviceName.equals(runningService.service.getClassName())) {
                        running = true;
                        break;
                    }
                }

                if (!running) {
                    reason = "Service stopped";
                }
            } else {
                reason = "Could not retrieve services from service manager";
            }

        }

        return reason;
    }

    @Override
    public String validate() {
        Service service = get();
        return validateService(service);
    }

}
