/*
 * Supplies detector Options from a thickness flag and a DetectorConfig fixed at construction; each
 * buildOptions call makes new builders, so returned Options share no builder state.
 */
package facedetect;

import faceinternal.DetectorConfig;
import faceinternal.DetectorType;
import faceinternal.Options;
import faceinternal.OptionsBuilder;
import faceinternal.OptionsFactory;
import faceinternal.OptionsSupplier;
import faceinternal.SettingsBuilder;

public final class ThicknessOptionsSupplier implements OptionsSupplier {
    public final boolean thick;
    public final DetectorConfig config;

    public ThicknessOptionsSupplier(boolean thick, DetectorConfig config) {
        this.thick = thick;
        this.config = config;
    }

    @Override
    public final Options buildOptions() {
        final boolean isThick = this.thick;
        final DetectorConfig detectorConfig = this.config;
        OptionsBuilder optionsBuilder = new OptionsBuilder();
        // True selects TYPE_THICK, false TYPE_THIN.
        optionsBuilder.setType(isThick ? DetectorType.TYPE_THICK : DetectorType.TYPE_THIN);
        SettingsBuilder settingsBuilder = new SettingsBuilder();
        // The config reaches the options only wrapped in the built settings, not set on the
        // options builder directly.
        settingsBuilder.setConfig(detectorConfig);
        optionsBuilder.setSettings(settingsBuilder.build());
        return OptionsFactory.fromBuilder(optionsBuilder);
    }
}
