/*
 * Defines and registers a tameable flying creature, its spawn egg, its renderer and its block
 * model for a Forge mod. initElements builds the single shared EntityType held in the static
 * entity field; the registration suppliers, the client renderer and both CustomEntity constructors
 * all read that field, so it must be filled first. CustomEntity combines owner-following and
 * player-targeting goals, a ranged attack that hands off to FireeeItem, a custom flying chase, and
 * feeding or taming on interaction. Modeldragonaxolotl builds a fixed hierarchy of boxes whose
 * root parts are drawn each frame, and only the head turns with look direction.
 */
package elvoto.entity;

import elvoto.ElvoToModElements;
import elvoto.item.FireeeItem;
import elvoto.itemgroup.CazfpsaxolotlsItemGroup;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.OwnerHurtByTargetGoal;
import net.minecraft.entity.ai.goal.OwnerHurtTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@ElvoToModElements.ModElement.Tag
public class DragonaxolotlEntity extends ElvoToModElements.ModElement {
	/**
	 * Stays null until initElements runs, so the suppliers below read it lazily, at registration
	 * time, rather than capturing the null value.
	 */
	public static EntityType entity = null;
	public DragonaxolotlEntity(ElvoToModElements instance) {
		super(instance, 19);
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	public void initElements() {
		// The type is sized 1.1 wide by 1.6 tall, tracked up to 200 blocks away, and sent to
		// clients every 3 ticks with velocity updates. The custom client factory routes spawn
		// packets to the packet constructor below.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(200).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(1.1f, 1.6f)
				.func_206830_a("dragonaxolotl").setRegistryName("dragonaxolotl"));
		elements.entities.add(() -> entity);
		// The two spawn egg colours are packed RGB ints, and the egg appears in the mod's creative
		// tab.
		elements.items.add(() -> new SpawnEggItem(entity, -7928993, -38408, new Item.Properties().func_200916_a(CazfpsaxolotlsItemGroup.tab))
				.setRegistryName("dragonaxolotl_spawn_egg"));
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Client-only; the renderer draws a fresh model instance with a shadow radius of 0.3 and
		// always binds the same texture, whatever entity is passed.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new Modeldragonaxolotl(), 0.3f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("cazfps_axolotls_dimension:textures/dragonaxolotl.png");
				}
			};
		});
	}
	public static class CustomEntity extends TameableEntity implements IRangedAttackMob {
		/**
		 * Used by the client factory on spawn; it ignores the packet contents and builds from the
		 * shared type, so the type must already be registered.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			// The entity gives no experience, keeps its AI enabled and is marked persistent from
			// creation. Flying movement and path navigation replace the ground defaults, so every
			// path target below may lie in open air.
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
			field_70765_h = new FlyingMovementController(this, 10, true);
			field_70699_by = new FlyingPathNavigator(this, field_70170_p);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Uses Forge's spawn packet so that clients build the entity through the custom client
			// factory rather than the vanilla path.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// Lower numbers run first within each selector, and goals of equal number can share
			// control as long as their flags do not clash.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new OwnerHurtTargetGoal(this));
			this.field_70714_bg.func_75776_a(2, new OwnerHurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(3, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false));
			// Wanders at 0.8 speed roughly once in 20 ticks, to a random point in a cube 32 blocks
			// wide around the entity. Each axis adds (r*2-1)*16 for r in [0,1), so r=0.75 gives +8
			// and r=0 gives -16, and the target may be above or below.
			this.field_70714_bg.func_75776_a(4, new RandomWalkingGoal(this, 0.8, 20) {
				@Override
				protected Vec3d func_190864_f() {
					Random random = DragonaxolotlEntity.CustomEntity.this.func_70681_au();
					double dir_x = DragonaxolotlEntity.CustomEntity.this.func_226277_ct_() + ((random.nextFloat() * 2 - 1) * 16);
					double dir_y = DragonaxolotlEntity.CustomEntity.this.func_226278_cu_() + ((random.nextFloat() * 2 - 1) * 16);
					double dir_z = DragonaxolotlEntity.CustomEntity.this.func_226281_cx_() + ((random.nextFloat() * 2 - 1) * 16);
					return new Vec3d(dir_x, dir_y, dir_z);
				}
			});
			// Targets any nearby player without line-of-sight or nearby-only checks, and that
			// includes the owner once tamed; the owner-based target goals at 1 and 2 come from the
			// other selector.
			this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false, false));
			this.field_70715_bh.func_75776_a(6, new NearestAttackableTargetGoal<>(this, ServerPlayerEntity.class, false, false));
			// A direct flying chase that claims only the MOVE flag, so it can run alongside goals
			// that only look.
			this.field_70714_bg.func_75776_a(7, new Goal() {
				{
					func_220684_a(EnumSet.of(Goal.Flag.MOVE));
				}

				public boolean func_75250_a() {
					// Starts only when a target exists and the move controller has no move in
					// progress, so it does not cut into an active move.
					if (DragonaxolotlEntity.CustomEntity.this.func_70638_az() != null && !DragonaxolotlEntity.CustomEntity.this.func_70605_aq().func_75640_a())
						return true;
					return false;
				}

				public boolean func_75253_b() {
					// Continues only while a move is in progress and the target is still alive;
					// once the controller reaches its point, the goal stops and may start again.
					return DragonaxolotlEntity.CustomEntity.this.func_70605_aq().func_75640_a() && DragonaxolotlEntity.CustomEntity.this.func_70638_az() != null
							&& DragonaxolotlEntity.CustomEntity.this.func_70638_az().func_70089_S();
				}

				public void func_75249_e() {
					LivingEntity livingentity = DragonaxolotlEntity.CustomEntity.this.func_70638_az();
					Vec3d vec3d = livingentity.func_174824_e(1);
					// Flies straight at the target's eye height at speed 1, one partial tick
					// ahead.
					DragonaxolotlEntity.CustomEntity.this.field_70765_h.func_75642_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c, 1);
				}

				public void func_75246_d() {
					LivingEntity livingentity = DragonaxolotlEntity.CustomEntity.this.func_70638_az();
					// A melee hit happens only when the two bounding boxes overlap, so the chase
					// has to close fully before it does damage.
					if (DragonaxolotlEntity.CustomEntity.this.func_174813_aQ().func_72326_a(livingentity.func_174813_aQ())) {
						DragonaxolotlEntity.CustomEntity.this.func_70652_k(livingentity);
					} else {
						double distanceSq = DragonaxolotlEntity.CustomEntity.this.func_70068_e(livingentity);
						// The squared distance is compared with 40, so the steering is refreshed
						// only within about 6.3 blocks. A target 5 blocks away (25) is re-aimed,
						// and one 7 blocks away (49) is not.
						if (distanceSq < 40) {
							Vec3d vec3d = livingentity.func_174824_e(1);
							DragonaxolotlEntity.CustomEntity.this.field_70765_h.func_75642_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c, 1);
						}
					}
				}
			});
			// Retaliates against whoever hurt it, and the class passed in makes others of this
			// exact class join in against that attacker.
			this.field_70715_bh.func_75776_a(8, new HurtByTargetGoal(this).func_220794_a(this.getClass()));
			this.field_70714_bg.func_75776_a(9, new LookRandomlyGoal(this));
			// This shares number 1 with the owner-hurt target goal, but that goal sits in the
			// target selector, so here it shares a number only with the goals of this selector. It
			// moves at 1.25 speed, fires every 20 ticks and has a 10-block maximum range. The
			// override makes continuing depend on the same test as starting.
			this.field_70714_bg.func_75776_a(1, new RangedAttackGoal(this, 1.25, 20, 10f) {
				@Override
				public boolean func_75253_b() {
					return func_75250_a();
				}
			});
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		@Override
		public SoundEvent func_184639_G() {
			return net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.phantom.ambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public boolean func_225503_b_(float distance, float damageMultiplier) {
			return false;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			if (source == DamageSource.field_76379_h)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			// The return value reports whether the interaction was handled. Spawn eggs always go
			// to the superclass first so that the egg's own behaviour applies.
			ItemStack itemstack = sourceentity.func_184586_b(hand);
			boolean retval = true;
			Item item = itemstack.func_77973_b();
			if (itemstack.func_77973_b()instanceof SpawnEggItem) {
				retval = super.func_184645_a(sourceentity, hand);
			} else if (this.field_70170_p.field_72995_K) {
				// Client side: the result is predicted, and is true for the owner of a tamed
				// entity or for anyone holding the breeding item, with no state changed.
				retval = this.func_70909_n() && this.func_152114_e(sourceentity) || this.func_70877_b(itemstack);
			} else {
				if (this.func_70909_n()) {
					if (this.func_152114_e(sourceentity)) {
						// An owner feeding a food item that is also the breeding item, below full
						// health, heals by that food's healing value. The next branch heals a flat
						// 4 for a breeding item that is not food.
						if (item.func_219971_r() && this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i(item.func_219967_s().func_221466_a());
							retval = true;
						} else if (this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i(4);
							retval = true;
						} else {
							retval = super.func_184645_a(sourceentity, hand);
						}
					}
				} else if (this.func_70877_b(itemstack)) {
					this.func_175505_a(sourceentity, itemstack);
					// Each breeding item used on an untamed entity has a one in three chance
					// (nextInt(3) returns 0 for 1 of its 3 values). Taming also needs the Forge
					// tame event not to be cancelled, and either result broadcasts a status byte
					// to clients.
					if (this.field_70146_Z.nextInt(3) == 0 && !net.minecraftforge.event.ForgeEventFactory.onAnimalTame(this, sourceentity)) {
						this.func_193101_c(sourceentity);
						this.field_70170_p.func_72960_a(this, (byte) 7);
					} else {
						this.field_70170_p.func_72960_a(this, (byte) 6);
					}
					// Marked persistent whether or not taming succeeded, and the item is consumed
					// in both cases.
					this.func_110163_bv();
					retval = true;
				} else {
					retval = super.func_184645_a(sourceentity, hand);
					// Persistence is set only if the superclass reports that it handled the
					// interaction.
					if (retval)
						this.func_110163_bv();
				}
			}
			return retval;
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Three attributes get their base values only if the map already has them. The last
			// two are registered first when missing, so their base values are always set.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
			if (this.func_110148_a(SharedMonsterAttributes.field_193334_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
			this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.4);
		}

		@Override
		public void func_82196_d(LivingEntity target, float distanceFactor) {
			// Every ranged shot goes through FireeeItem's static shoot, and the distance factor is
			// ignored.
			FireeeItem.shoot(this, target);
		}

		@Override
		public AgeableEntity func_90011_a(AgeableEntity ageable) {
			// The offspring is a fresh instance of the same shared type, whichever mate is passed
			// in.
			return (CustomEntity) entity.func_200721_a(this.field_70170_p);
		}

		@Override
		public boolean func_70877_b(ItemStack stack) {
			if (stack == null)
				return false;
			// Only one fixed item counts as the breeding item, matched by item type alone, so
			// stack size and item data are ignored. A null stack returns false.
			if (new ItemStack(Items.field_151153_ao, 1).func_77973_b() == stack.func_77973_b())
				return true;
			return false;
		}

		@Override
		protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
		}

		@Override
		public void func_189654_d(boolean flyingIn) {
			// Whatever flag callers pass, the superclass always gets true, so gravity stays off.
			super.func_189654_d(true);
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();
			// Gravity is forced off again after every living tick, in case the superclass's tick
			// changed it.
			func_189654_d(true);
		}
	}

	/**
	 * Child parts are drawn through their parents. The render method calls only the seven parts
	 * added to no parent, and adding another root part needs a matching render call there.
	 */
	public static class Modeldragonaxolotl extends EntityModel<Entity> {
		private final ModelRenderer head;
		private final ModelRenderer body;
		private final ModelRenderer bone2;
		private final ModelRenderer bone5;
		private final ModelRenderer rightleg;
		private final ModelRenderer leftleg;
		private final ModelRenderer leg6;
		private final ModelRenderer righthand;
		private final ModelRenderer leg4;
		private final ModelRenderer leg7;
		private final ModelRenderer bone3;
		private final ModelRenderer bone4;
		private final ModelRenderer lefthand;
		private final ModelRenderer leg2;
		private final ModelRenderer tail;
		private final ModelRenderer bone;

	
		public Modeldragonaxolotl() {
			// The texture atlas is 125 by 125, and the box UV offsets below are laid out for that
			// size.
			field_78090_t = 125;
			field_78089_u = 125;

			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, 5.0F, -7.25F);
			head.func_78784_a(0, 0).func_228303_a_(-4.0F, -3.0F, -4.0F, 8.0F, 5.0F, 5.0F, 0.0F, true);
			head.func_78784_a(0, 29).func_228303_a_(-3.0F, -1.0F, -9.0F, 6.0F, 4.0F, 6.0F, 0.0F, true);
			head.func_78784_a(0, 13).func_228303_a_(-7.0F, -6.0F, 0.0F, 14.0F, 8.0F, 0.0F, 0.0F, true);

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 6.0F, 0.0F);
			// The body tilts by 1.309 rad (75°) and bone2 tilts back by the same amount, so the
			// torso box ends up level while the body's rotation still carries bone5.
			setRotationAngle(body, 1.309F, 0.0F, 0.0F);

			bone2 = new ModelRenderer(this);
			bone2.func_78793_a(0.0F, -1.6264F, -0.2421F);
			body.func_78792_a(bone2);
			setRotationAngle(bone2, -1.309F, 0.0F, 0.0F);
			bone2.func_78784_a(28, 0).func_228303_a_(-3.0F, -2.0F, -6.0F, 6.0F, 5.0F, 12.0F, 0.0F, true);

			bone5 = new ModelRenderer(this);
			bone5.func_78793_a(0.0F, 11.0F, -2.0F);
			bone2.func_78792_a(bone5);
			setRotationAngle(bone5, -0.1745F, 0.0F, 0.0F);
			// The flat 37-wide plane, 0 tall, forms a thin sheet attached under bone2.
			bone5.func_78784_a(27, 113).func_228303_a_(-19.0F, -13.0F, -5.0F, 37.0F, 0.0F, 12.0F, 0.0F, true);

			rightleg = new ModelRenderer(this);
			rightleg.func_78793_a(3.0F, 18.0F, 2.0F);
			setRotationAngle(rightleg, 0.0F, 0.0F, -0.2618F);
			rightleg.func_78784_a(58, 55).func_228303_a_(2.5967F, -9.724F, -8.5F, 0.0F, 6.0F, 3.0F, 0.0F, false);

			leftleg = new ModelRenderer(this);
			leftleg.func_78793_a(-3.25F, 18.0F, 2.0F);
			setRotationAngle(leftleg, -0.3491F, 0.7854F, 0.0F);

			leg6 = new ModelRenderer(this);
			leg6.func_78793_a(0.7825F, -0.4828F, -0.6156F);
			leftleg.func_78792_a(leg6);
			setRotationAngle(leg6, 0.2618F, -0.7854F, -0.0873F);
			leg6.func_78784_a(58, 55).func_228303_a_(-1.6128F, -8.8725F, -7.9308F, 0.0F, 6.0F, 3.0F, 0.0F, false);

			righthand = new ModelRenderer(this);
			righthand.func_78793_a(3.25F, 10.75F, -1.25F);

			leg4 = new ModelRenderer(this);
			leg4.func_78793_a(-0.25F, 3.25F, 0.5F);
			righthand.func_78792_a(leg4);
			setRotationAngle(leg4, -0.3491F, -1.5708F, 0.0F);

			leg7 = new ModelRenderer(this);
			leg7.func_78793_a(0.75F, -1.75F, -4.5F);
			righthand.func_78792_a(leg7);
			setRotationAngle(leg7, -2.5308F, 1.2217F, -2.618F);
			leg7.func_78784_a(54, 41).func_228303_a_(-11.6187F, -3.7801F, -3.1241F, 5.0F, 3.0F, 0.0F, 0.0F, true);

			bone3 = new ModelRenderer(this);
			bone3.func_78793_a(0.75F, 1.25F, -4.75F);
			righthand.func_78792_a(bone3);

			bone4 = new ModelRenderer(this);
			bone4.func_78793_a(0.0F, 0.0F, 0.0F);
			righthand.func_78792_a(bone4);

			lefthand = new ModelRenderer(this);
			lefthand.func_78793_a(3.0F, 10.5F, -1.25F);

			leg2 = new ModelRenderer(this);
			leg2.func_78793_a(-7.0F, -1.5F, -4.5F);
			lefthand.func_78792_a(leg2);
			setRotationAngle(leg2, -2.5308F, -1.2217F, 2.618F);
			leg2.func_78784_a(54, 41).func_228303_a_(6.6187F, -3.7801F, -3.1241F, 5.0F, 3.0F, 0.0F, 0.0F, false);

			tail = new ModelRenderer(this);
			tail.func_78793_a(0.0F, 5.25F, 1.5F);

			bone = new ModelRenderer(this);
			bone.func_78793_a(0.0F, -4.75F, -0.75F);
			tail.func_78792_a(bone);
			// The tail plane turns 1.5708 rad (90°) about z, so a box that is flat in y stands
			// upright.
			setRotationAngle(bone, 0.0F, 0.0F, 1.5708F);
			bone.func_78784_a(0, 48).func_228303_a_(2.2276F, -0.0051F, -7.1115F, 6.0F, 0.0F, 22.0F, 0.0F, true);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			// Colour and alpha arguments are not passed down, so these parts always draw untinted.
			head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			rightleg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leftleg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			righthand.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			lefthand.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			tail.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			// All three angles are in radians and are overwritten, not added to.
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

	
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Look angles arrive in degrees and are turned into radians by dividing by 180/π, so a
			// 90° yaw gives about 1.5708. Only the head turns; legs and tail stay at their fixed
			// pose.
			this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
		}
	}
}
