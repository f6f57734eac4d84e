/*
 * Collects validation messages. merge appends another result's errors and warnings after this
 * one's, keeping discovery order. The getters return unmodifiable views of the live lists, so
 * messages added later still show through.
 */
package ru.milelio.mc.ooundeadexpansion.config.validation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Errors and warnings of a validation run, in the order they were found. Only errors make a
 * result invalid.
 */
public final class ConfigValidationResult {
    private final List<String> errors = new ArrayList<>();
    private final List<String> warnings = new ArrayList<>();

    public void addError(String error) {
        errors.add(error);
    }

    public void addErrors(List<String> newErrors) {
        errors.addAll(newErrors);
    }

    public void addWarning(String warning) {
        warnings.add(warning);
    }

    public void merge(ConfigValidationResult other) {
        errors.addAll(other.errors);
        warnings.addAll(other.warnings);
    }

    /**
     * Warnings never affect validity, so a result with warnings and no errors is valid.
     */
    public boolean isValid() {
        return errors.isEmpty();
    }

    public List<String> getErrors() {
        return Collections.unmodifiableList(errors);
    }

    public List<String> getWarnings() {
        return Collections.unmodifiableList(warnings);
    }
}
