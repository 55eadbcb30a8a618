/*
 * Gathers three Bundles into one map with the keys dp, up and ep, inserted in that order.
 */
package com.alvarel.caterpillar.analytics;

import android.os.Bundle;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class ParamsMapper implements ParamsBuilder {

    @Override
    @NotNull
    public final LinkedHashMap buildParams(@NotNull Bundle userProps,
                                           @NotNull Bundle eventProps, @NotNull Bundle defaultParams) {
        LinkedHashMap params = new LinkedHashMap<>();
        // Default and user params are left out when their Bundle is empty. ep is always added,
        // even as an empty map, so the result holds one to three entries.
        if(!defaultParams.isEmpty()) {
            params.put("dp", DataUtilsKt.toMap(defaultParams));
        }

        if(!userProps.isEmpty()) {
            params.put("up", DataUtilsKt.toMap(userProps));
        }

        params.put("ep", DataUtilsKt.toMap(eventProps));

        return params;
    }

    public static final class Factory {
        @NotNull
        public static ParamsMapper create() {
            return new ParamsMapper();
        }
    }
}
