/*
 * Adapts AppModule.provideApplication to Dagger's Factory interface so the component can wrap it
 * in a DoubleCheck provider.
 */
package com.melvatia.www.algorithms101.di;

import com.melvatia.www.algorithms101.AlgApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleProvideApplicationFactory implements Factory<AlgApplication> {
    private final AppModule module;

    public AppModuleProvideApplicationFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AlgApplication get() {
        // A null application fails here with NullPointerException carrying this message, rather
        // than reaching an injected field.
        return Preconditions.checkNotNull(
                module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AlgApplication> create(AppModule module) {
        return new AppModuleProvideApplicationFactory(module);
    }
}
