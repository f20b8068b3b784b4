package com.cyridex.lib_data_core.data.gson;

import com.google.gson.e_2;
import com.google.gson.j_2;

/**
 * A single shared stateless instance, reachable only through INSTANCE because the constructor is
 * private.
 */
public final class UriTypeHierarchyAdapter implements e_2, j_2 {
    public static final UriTypeHierarchyAdapter INSTANCE = new UriTypeHierarchyAdapter();

    private UriTypeHierarchyAdapter() {
    }
}
