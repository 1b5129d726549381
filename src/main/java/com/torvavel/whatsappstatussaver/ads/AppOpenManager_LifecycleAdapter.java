package com.torvavel.whatsappstatussaver.ads;

import b.o.e_2;
import b.o.f_2;
import b.o.j;
import b.o.o;

/**
 * Sends lifecycle events to AppOpenManager.onStart and forwards only ON_START.
 */
public class AppOpenManager_LifecycleAdapter implements e_2 {
    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(j owner, f_2.a_2 event, boolean onAny, o logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are ignored because the receiver has no any-event handler.
        if (onAny) {
            return;
        }
        if (event == f_2.a_2.ON_START) {
            if (hasLogger) {
                // Record the call and skip it if onStart was already called for this event.
                Integer previousMask = logger.a.get("onStart");
                int mask = previousMask != null ? previousMask : 0;
                // Bit 1 marks onStart, and any other bits already in the mask are kept.
                boolean alreadyCalled = (mask & 1) != 0;
                logger.a.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            mReceiver.onStart();
            return;
        }
    }
}
