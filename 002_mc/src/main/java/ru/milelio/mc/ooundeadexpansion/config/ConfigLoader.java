package ru.milelio.mc.ooundeadexpansion.config;

import org.apache.logging.log4j.Logger;

import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigFactory;
import ru.milelio.mc.ooundeadexpansion.config.runtime.RuntimeConfigService;
import ru.milelio.mc.ooundeadexpansion.config.validation.ConfigValidationResult;
import ru.milelio.mc.ooundeadexpansion.config.validation.ModConfigValidator;

/**
 * Turns the current {@link ModConfig} values into the runtime snapshot that every service reads.
 *
 * <p>An invalid config is refused with all of its errors. The first load cannot go on without a
 * snapshot, so it throws; a later reload keeps the snapshot already in force.
 */
public final class ConfigLoader {
    private final Logger log;
    private final RuntimeConfigService runtimeConfig;
    private boolean loaded;

    public ConfigLoader(Logger log, RuntimeConfigService runtimeConfig) {
        this.log = log;
        this.runtimeConfig = runtimeConfig;
    }

    public void reload() {
        ConfigValidationResult result = ModConfigValidator.validateCurrent();
        result.getWarnings().forEach(warning -> log.warn("Config: {}", warning));
        result.getErrors().forEach(error -> log.error("Config: {}", error));
        try {
            if (!result.isValid()) {
                throw new IllegalStateException("Invalid configuration: "
                        + String.join("; ", result.getErrors()));
            }
            // The factory parses again and throws on the first list it cannot build.
            runtimeConfig.replace(RuntimeConfigFactory.createCurrent());
            loaded = true;
        } catch (IllegalStateException e) {
            if (!loaded) {
                throw e;
            }
            log.error("Config reload refused, the previous settings stay in force: {}", e.getMessage());
        }
    }
}
