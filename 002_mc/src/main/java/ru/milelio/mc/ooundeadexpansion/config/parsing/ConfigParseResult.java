/*
 * Collects the values and error messages from one pass over a list of config entries. A result
 * counts as valid only when no errors were recorded, even if some values were also collected.
 */
package ru.milelio.mc.ooundeadexpansion.config.parsing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigParseResult<T> {
    private final List<T> values = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    void addValue(T value) {
        values.add(value);
    }

    void addError(String error) {
        errors.add(error);
    }

    public boolean isValid() {
        return errors.isEmpty();
    }

    /**
     * Returns a read-only view rather than a copy, so later adds made by this package's parsers
     * still show through views taken earlier.
     */
    public List<T> getValues() {
        return Collections.unmodifiableList(values);
    }

    public List<String> getErrors() {
        return Collections.unmodifiableList(errors);
    }
}
