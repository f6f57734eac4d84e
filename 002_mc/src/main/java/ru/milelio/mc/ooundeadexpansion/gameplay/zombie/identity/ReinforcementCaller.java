/*
 * Lets an injector attach reinforcement behavior to an entity without knowing its class.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.zombie.identity;

import ru.milelio.mc.ooundeadexpansion.gameplay.zombie.reinforcement.ReinforcementBehavior;

public interface ReinforcementCaller {
    /**
     * Passing null disables custom reinforcement in EntityZombieAnimal.
     */
    void setReinforcementBehavior(ReinforcementBehavior behavior);
}
