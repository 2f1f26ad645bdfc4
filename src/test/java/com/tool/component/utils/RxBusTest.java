/*
 * Checks that a subscriber may unregister itself inside its own callback without disturbing
 * delivery.
 */
package com.tool.component.utils;

import static org.junit.Assert.assertEquals;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RxBusTest {

    @Test
    public void aSubscriberMayLeaveWhileAnEventIsDelivered() {
        List<String> got = new ArrayList<>();
        Observable<String> first = RxBus.get().register("leave", String.class);
        first.subscribe(s -> {
            got.add("first " + s);
            RxBus.get().unregister("leave", first);
        });
        RxBus.get().register("leave", String.class).subscribe(s -> got.add("second " + s));
        RxBus.get().post("leave", "a");
        RxBus.get().post("leave", "b");
        // The first subscriber sees only a. The second still gets a during that same post and then
        // b.
        assertEquals("[first a, second a, second b]", got.toString());
    }
}
