package com.ixsafen.hosted.web.module.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HostedWebModuleScriptState {
    NOT_EVALUATED,
    SHOULD_EVALUATE,
    EVALUATED;

    /** Returns the {@link kotlin.enums.EnumEntries} collection with all the enum entries. */
    public static EnumEntries<HostedWebModuleScriptState> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once at class load from values(), so entries keep declaration order: NOT_EVALUATED,
     * SHOULD_EVALUATE, EVALUATED.
     */
    private static final /* synthetic */ EnumEntries<HostedWebModuleScriptState> $ENTRIES = EnumEntriesKt.enumEntries(HostedWebModuleScriptState.values());
}
