/*
 * Entity-avoidance task that also adds a modifier to the creature's field_111263_d attribute while
 * it runs. The modifier is built once from the given id, name and amount with operation 0. It is
 * added before the parent's func_75249_e and removed after the parent's func_75251_c, so the
 * change lasts only between those calls.
 */
package ru.milelio.mc.ooundeadexpansion.gameplay.avoidance.task;

import com.google.common.base.Predicate;

import java.util.UUID;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;

public final class SpeedModifiedAvoidEntityTask extends EntityAIAvoidEntity<EntityLivingBase>
{
	private final EntityCreature entity;
	/**
	 * A single instance is reused for every add and remove; the attribute recognises it through
	 * func_180374_a.
	 */
	private final AttributeModifier speedModifier;
	
	public SpeedModifiedAvoidEntityTask(EntityCreature entity,
										Predicate<? super EntityLivingBase> selector,
										float distance,
										double farSpeed,
										double nearSpeed,
										UUID speedModifierId,
										String speedModifierName,
										double speedModifierAmount)
	{
		// farSpeed and nearSpeed go to the parent unchanged; the modifier amount is applied
		// separately to the attribute.
		super(entity, EntityLivingBase.class, selector, distance, farSpeed, nearSpeed);
		
		this.entity = entity;
		this.speedModifier = new AttributeModifier(speedModifierId,
												speedModifierName,
												speedModifierAmount,
												0).func_111168_a(false);
	}
	
	@Override
	public void func_75249_e()
	{
		applySpeedModifier();
		super.func_75249_e();
	}
	
	@Override
	public void func_75251_c()
	{
		super.func_75251_c();
		removeSpeedModifier();
	}
	
	private void applySpeedModifier()
	{
		IAttributeInstance attribute = entity.func_110148_a(SharedMonsterAttributes.field_111263_d);
		// Checking first keeps a second start without a stop from adding the same modifier again.
		if (!attribute.func_180374_a(speedModifier))
		{
			attribute.func_111121_a(speedModifier);
		}
	}
	
	private void removeSpeedModifier()
	{
		IAttributeInstance attribute = entity.func_110148_a(SharedMonsterAttributes.field_111263_d);
		// Guarded the same way, so a stop without a matching start removes nothing.
		if (attribute.func_180374_a(speedModifier))
		{
			attribute.func_111124_b(speedModifier);
		}
	}
}
