// Stand-in for Minecraft 1.15.2's MobEntity: goal selectors that keep their goals, a move controller, a target and persistence.
package net.minecraft.entity;

import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
	public int field_70728_aV;
	public final GoalSelector field_70714_bg = new GoalSelector();
	public final GoalSelector field_70715_bh = new GoalSelector();
	protected MovementController field_70765_h;
	protected PathNavigator field_70699_by;
	private LivingEntity attackTarget;
	private boolean persistent;

	protected MobEntity(EntityType<? extends MobEntity> type, World world) {
		super(type, world);
		field_70765_h = new MovementController(this);
		field_70699_by = new PathNavigator(this, world);
		if (world != null && !world.field_72995_K)
			func_184651_r();
	}

	protected void func_184651_r() {
	}

	public MovementController func_70605_aq() {
		return field_70765_h;
	}

	public LivingEntity func_70638_az() {
		return attackTarget;
	}

	/**
	 * The game also posts Forge's set-attack-target event here; this stub only stores the target.
	 */
	public void func_70624_b(LivingEntity target) {
		attackTarget = target;
	}

	/** A melee hit: the ATTACK_DAMAGE attribute, as damage from this mob. */
	public boolean func_70652_k(Entity target) {
		// This stub adds no enchantment bonus, knockback or fire aspect to the hit, all of which
		// the game's melee attack applies.
		return target.func_70097_a(new EntityDamageSource("mob", this), (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
	}

	/** The stand-in runs no AI, so this changes nothing. */
	public void func_94061_f(boolean noAI) {
	}

	public void func_110163_bv() {
		persistent = true;
	}

	public boolean func_104002_bU() {
		return persistent;
	}

	public boolean func_213397_c(double distanceToClosestPlayer) {
		return true;
	}

	public SoundEvent func_184639_G() {
		return null;
	}

	public boolean func_184645_a(PlayerEntity player, Hand hand) {
		return false;
	}
}
