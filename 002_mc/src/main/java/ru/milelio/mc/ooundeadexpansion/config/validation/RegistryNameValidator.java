package ru.milelio.mc.ooundeadexpansion.config.validation;

import java.util.regex.Pattern;

/**
 * Syntax validator for Minecraft registry names such as
 * {@code minecraft:zombie}.
 *
 * <p>This validates syntax only. It does not prove that the namespace is loaded
 * or that an entity/biome/effect is registered.
 */
public final class RegistryNameValidator {

    /**
     * The whole string must match: an optional namespace and colon, then a path. Only the path may
     * contain '/', and uppercase fails.
     */
    private static final Pattern RESOURCE_NAME = Pattern.compile(
            "(?:(?:[a-z0-9_.-]+):)?[a-z0-9/._-]+");

    private RegistryNameValidator() {
    }

    public static boolean isValid(String value) {
        return value != null && RESOURCE_NAME.matcher(value).matches();
    }
}
