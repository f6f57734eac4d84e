/*
 * Adapts a function over the raw argument array into a strategy, so a constructor reference such
 * as Foo::new produces a new object on each execution.
 */
package ru.milelio.mc.ooundeadexpansion.core.strategy;

import java.util.function.Function;

public class FactoryStrategy implements IStrategy {

    private final Function<Object[], ?> factoryFunction;

    public FactoryStrategy(Function<Object[], ?> factoryFunction) {
        this.factoryFunction = factoryFunction;
    }

    @Override
    public Object execute(Object... args) {
        return factoryFunction.apply(args);
    }
}
