/*
 * Registers a tameable monster-class mob and its spawn egg, and builds the client renderer with a
 * hand-built model. It also defines how the mob fights, heals, is tamed, drops items and reacts
 * when a player collides with it. initElements fills the static entity field, and the spawn-egg
 * supplier, the renderer, the packet constructor and func_90011_a all read it. So initElements
 * must run before any of those are used. Interaction is split by side and by tame state, and a
 * single item, Items.field_151153_ao, decides both taming and healing.
 */
package elvoto.entity;

import elvoto.ElvoToModElements;
import elvoto.itemgroup.CazfpsaxolotlsItemGroup;
import elvoto.procedures.ZombieaxolotlPlayerCollidesWithThisEntityProcedure;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.OwnerHurtByTargetGoal;
import net.minecraft.entity.ai.goal.OwnerHurtTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@ElvoToModElements.ModElement.Tag
public class ZombieaxolotlEntity extends ElvoToModElements.ModElement {
	/**
	 * Stays null until initElements runs, so anything that reads it earlier gets null.
	 */
	public static EntityType entity = null;
	public ZombieaxolotlEntity(ElvoToModElements instance) {
		super(instance, 3);
		// Registering this instance on the mod event bus is what lets the @SubscribeEvent method
		// registerModels receive ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The custom client factory points at the packet constructor, which pairs with the
		// spawning packet returned by func_213297_N.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
						.setShouldReceiveVelocityUpdates(true).setTrackingRange(200).setUpdateInterval(3)
						.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(0.4f, 1.2f)).func_206830_a("zombieaxolotl")
				.setRegistryName("zombieaxolotl");
		// The lambda reads entity when it is called, not when it is added, so it sees the value
		// assigned just above.
		elements.entities.add(() -> entity);
		// The egg is built inside a supplier, so it captures whatever entity holds when the
		// supplier runs.
		elements.items
				.add(() -> new SpawnEggItem(entity, -15505152, -10242460, new Item.Properties().func_200916_a(CazfpsaxolotlsItemGroup.tab))
						.setRegistryName("zombieaxolotl_spawn_egg"));
	}
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Every instance uses the same texture, because func_110775_a ignores its argument.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new Modelzombieaxolotl(), 0.3f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("cazfps_axolotls_dimension:textures/zombieaxolotl.png");
				}
			};
		});
	}
	public static class CustomEntity extends TameableEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Forwards the static entity, so a client-side spawn relies on initElements having
			// already assigned it.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawning packet is what reaches the client factory set in the builder; the
			// plain vanilla packet would not use it.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// The superclass goals are added first, and the ones below join them with their own
			// priorities.
			super.func_184651_r();
			// Goals are split between two selectors, field_70714_bg and field_70715_bh, and each
			// number is a priority within its own selector, so the numbers only order goals that
			// share a selector.
			this.field_70714_bg.func_75776_a(1, new OwnerHurtTargetGoal(this));
			this.field_70714_bg.func_75776_a(2, new OwnerHurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(3, new FollowOwnerGoal(this, 1, 10, 2, false));
			this.field_70714_bg.func_75776_a(4, new RandomWalkingGoal(this, 1));
			// The mob targets both AxolotltntEntity.CustomEntity and server-side players, and the
			// two false flags go straight to NearestAttackableTargetGoal.
			this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, AxolotltntEntity.CustomEntity.class, false, false));
			this.field_70715_bh.func_75776_a(6, new NearestAttackableTargetGoal(this, ServerPlayerEntity.class, false, false));
			this.field_70714_bg.func_75776_a(7, new MeleeAttackGoal(this, 1.5, true));
			this.field_70715_bh.func_75776_a(8, new HurtByTargetGoal(this).func_220794_a(this.getClass()));
			this.field_70714_bg.func_75776_a(9, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(10, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			// Returns false whatever the distance is, so the argument is never read.
			return false;
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
			// The superclass drops run first, then one extra stack of Items.field_151103_aS is
			// added every time, whatever the looting level.
			this.func_199701_a_(new ItemStack(Items.field_151103_aS, 1));
		}

		@Override
		public SoundEvent func_184639_G() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.ambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.death"));
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Damage whose func_76364_f source is a PotionEntity is turned away before the
			// superclass sees it, and the method returns false for it.
			if (source.func_76364_f() instanceof PotionEntity)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			ItemStack itemstack = sourceentity.func_184586_b(hand);
			boolean retval = true;
			Item item = itemstack.func_77973_b();
			// A spawn egg always goes to the superclass, ahead of any tame or side check.
			if (itemstack.func_77973_b() instanceof SpawnEggItem) {
				retval = super.func_184645_a(sourceentity, hand);
			} else if (this.field_70170_p.field_72995_K) {
				// On the side where field_72995_K is set, nothing changes; the method only reports
				// true if an owner is interacting with a tamed mob or the item is the breeding
				// item.
				retval = this.func_70909_n() && this.func_152114_e(sourceentity) || this.func_70877_b(itemstack);
			} else {
				if (this.func_70909_n()) {
					if (this.func_152114_e(sourceentity)) {
						// An owner heals the mob only when it is below max health. Food that is
						// also the breeding item restores its own food value, while the breeding
						// item alone restores 4.
						if (item.func_219971_r() && this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i(item.func_219967_s().func_221466_a());
							retval = true;
						} else {
							if (this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
								this.func_175505_a(sourceentity, itemstack);
								this.func_70691_i(4);
								retval = true;
							} else {
								// When an owner holds something else, or the mob is at full
								// health, the superclass handles the interaction.
								retval = super.func_184645_a(sourceentity, hand);
							}
						}
					}
				} else if (this.func_70877_b(itemstack)) {
					this.func_175505_a(sourceentity, itemstack);
					// nextInt(3) == 0 is true for one outcome in three (0 out of 0, 1 and 2), and
					// taming also needs onAnimalTame to return false. Status 7 is broadcast on
					// success and 6 otherwise. The item is consumed either way.
					if (this.field_70146_Z.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
						this.func_193101_c(sourceentity);
						this.field_70170_p.func_72960_a(this, (byte) 7);
					} else {
						this.field_70170_p.func_72960_a(this, (byte) 6);
					}
					this.func_110163_bv();
					retval = true;
				} else {
					// A tamed mob with a non-owner player skips all branches and keeps the initial
					// true. Untamed mobs with other items defer to the superclass and call
					// func_110163_bv only if it returns true.
					retval = super.func_184645_a(sourceentity, hand);
					if (retval)
						this.func_110163_bv();
				}
			}
			return retval;
		}
		@Override
		public void func_70100_b_(PlayerEntity sourceentity) {
			super.func_70100_b_(sourceentity);
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("sourceentity", sourceentity);
				// The procedure gets its inputs through a map, so the key must be exactly
				// "sourceentity" for it to find the player.
				ZombieaxolotlPlayerCollidesWithThisEntityProcedure.executeProcedure($_dependencies);
			}
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each base value is set only if the attribute already exists, so a missing one is
			// skipped without error.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			// field_111264_e is registered first if absent, because the unguarded set on the next
			// line would throw if the lookup returned null.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}

		@Override
		public AgeableEntity func_90011_a(AgeableEntity ageable) {
			// Offspring is a fresh instance from the static type in the same world, cast back to
			// CustomEntity.
			return (CustomEntity) entity.func_200721_a(this.field_70170_p);
		}


		@Override
		public boolean func_70877_b(ItemStack stack) {
			if (stack == null) {
				return false;
			}
			// A throwaway stack is built just to get its item, and true comes only when it matches
			// Items.field_151153_ao, so every other item, including an empty stack's, fails.
			if (new ItemStack(Items.field_151153_ao, 1).func_77973_b() == stack.func_77973_b())
				return true;
			return false;
		}
	}

	public static class Modelzombieaxolotl extends EntityModel<Entity> {
		private final ModelRenderer head;
		private final ModelRenderer body;
		private final ModelRenderer bone2;
		private final ModelRenderer leg0;
		private final ModelRenderer leg1;
		private final ModelRenderer leg6;
		private final ModelRenderer leg2;
		private final ModelRenderer leg4;
		private final ModelRenderer leg7;
		private final ModelRenderer bone3;
		private final ModelRenderer bone4;
		private final ModelRenderer leg3;
		private final ModelRenderer leg5;
		private final ModelRenderer leg8;
		private final ModelRenderer tail;
		private final ModelRenderer bone;
		public Modelzombieaxolotl() {
			field_78090_t = 64;
			field_78089_u = 64;
			// Parts added with func_78792_a become children, positioned relative to their parent's
			// pivot and drawn through it.
			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, 8.0F, -2.0F);
			head.func_78784_a(0, 0).func_228303_a_(-4.0F, -5.0F, -3.0F, 8.0F, 5.0F, 5.0F, 0.0F, true);
			head.func_78784_a(0, 13).func_228303_a_(-7.0F, -8.0F, 1.0F, 14.0F, 8.0F, 0.0F, 0.0F, true);
			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 2.0F, 2.0F);
			bone2 = new ModelRenderer(this);
			bone2.func_78793_a(0.0F, 11.0F, -1.0F);
			body.func_78792_a(bone2);
			// Angles are in radians; -1.309 is about -75 degrees, 0.7854 is 45, 1.5708 is 90,
			// 0.5236 is 30 and 0.3491 is 20.
			setRotationAngle(bone2, -1.309F, 0.0F, 0.0F);
			bone2.func_78784_a(28, 0).func_228303_a_(-3.0F, -2.0F, -6.0F, 6.0F, 5.0F, 12.0F, 0.0F, true);
			leg0 = new ModelRenderer(this);
			leg0.func_78793_a(3.0F, 18.0F, 2.0F);
			setRotationAngle(leg0, 0.0F, 0.0F, -0.2618F);
			leg0.func_78784_a(58, 55).func_228303_a_(0.0085F, -0.0647F, -1.5F, 0.0F, 6.0F, 3.0F, 0.0F, false);
			leg1 = new ModelRenderer(this);
			leg1.func_78793_a(-4.5F, 24.0F, 5.0F);
			setRotationAngle(leg1, -0.3491F, 0.7854F, 0.0F);
			leg6 = new ModelRenderer(this);
			leg6.func_78793_a(3.7877F, -5.6977F, -3.8306F);
			leg1.func_78792_a(leg6);
			setRotationAngle(leg6, 0.2618F, -0.7854F, -0.0873F);
			leg6.func_78784_a(58, 55).func_228303_a_(0.1331F, 0.6261F, -0.4657F, 0.0F, 6.0F, 3.0F, 0.0F, false);
			leg2 = new ModelRenderer(this);
			leg2.func_78793_a(4.0F, 11.0F, -1.0F);
			leg4 = new ModelRenderer(this);
			leg4.func_78793_a(-1.0F, 3.0F, 0.25F);
			leg2.func_78792_a(leg4);
			setRotationAngle(leg4, -0.3491F, -1.5708F, 0.0F);
			leg7 = new ModelRenderer(this);
			leg7.func_78793_a(-1.0F, 0.0F, 0.25F);
			leg2.func_78792_a(leg7);
			setRotationAngle(leg7, -0.3491F, -1.5708F, 0.0F);
			leg7.func_78784_a(54, 41).func_228303_a_(-5.2218F, -1.8185F, -0.3224F, 5.0F, 3.0F, 0.0F, 0, true);
			bone3 = new ModelRenderer(this);
			bone3.func_78793_a(-8.9497F, -6.8775F, 0.4268F);
			leg7.func_78792_a(bone3);
			setRotationAngle(bone3, 0.0F, 0.0F, -0.5236F);
			bone3.func_78784_a(0, 31).func_228303_a_(0.1046F, -0.5933F, -1.2606F, 1.0F, 14.0F, 1.0F, 0.0F, true);
			bone4 = new ModelRenderer(this);
			bone4.func_78793_a(-8.9497F, -6.8775F, 0.4268F);
			leg7.func_78792_a(bone4);
			setRotationAngle(bone4, 0.0F, 0.0F, -0.5236F);
			bone4.func_78784_a(0, 31).func_228303_a_(-1.673F, -1.4786F, -1.6836F, 2.0F, 2.0F, 2.0F, 0.0F, true);
			bone4.func_78784_a(0, 31).func_228303_a_(-1.5555F, 12.318F, -1.7691F, 2.0F, 2.0F, 2.0F, 0.0F, true);
			bone4.func_78784_a(0, 31).func_228303_a_(0.995F, 12.3645F, -1.8546F, 2.0F, 2.0F, 2.0F, 0.0F, true);
			bone4.func_78784_a(0, 31).func_228303_a_(0.8775F, -1.432F, -1.7691F, 2.0F, 2.0F, 2.0F, 0.0F, true);
			leg3 = new ModelRenderer(this);
			leg3.func_78793_a(-4.0F, 12.0F, -14.0F);
			leg5 = new ModelRenderer(this);
			leg5.func_78793_a(-0.5F, 12.0F, 11.0F);
			leg3.func_78792_a(leg5);
			setRotationAngle(leg5, -0.3491F, 0.7854F, 0.0F);
			leg8 = new ModelRenderer(this);
			leg8.func_78793_a(0.5F, -1.0F, 13.25F);
			leg3.func_78792_a(leg8);
			setRotationAngle(leg8, -0.3491F, -1.5708F, 0.5236F);
			leg8.func_78784_a(54, 41).func_228303_a_(-5.2218F, -1.8185F, -0.3224F, 5.0F, 3.0F, 0.0F, 0, true);
			tail = new ModelRenderer(this);
			tail.func_78793_a(0.0F, 24.0F, 0.0F);
			bone = new ModelRenderer(this);
			bone.func_78793_a(0.0F, -15.5F, 0.75F);
			tail.func_78792_a(bone);
			setRotationAngle(bone, 0.0F, 0.8727F, 1.5708F);
			bone.func_78784_a(0, 41).func_228303_a_(-1.5295F, -0.0051F, -0.4014F, 6.0F, 0.0F, 16.0F, 0.0F, true);
		}
		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			// Only root parts are rendered here, and bone2, leg4 through leg8, bone3, bone4 and
			// bone come out through their parents. The colour and alpha arguments are not passed
			// on.
			head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg0.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg1.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			tail.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			// Sets all three axes at once, so any rotation set earlier on this part is replaced.
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Dividing degrees by 180/π gives radians, so a yaw of 90 becomes about 1.5708.
			this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
			// Every swing scales with limbSwingAmount, so all of them are zero when limbSwingAmount
			// is 0.
			this.leg0.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			// Each frame this overwrites the pose set in the constructor: leg1's -0.3491 x, leg6's
			// 0.2618 x, leg7's -0.3491 x and leg8's -1.5708 y. With a limbSwingAmount of 0, leg8's
			// y becomes 0, not -1.5708.
			this.leg1.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			// leg7 and leg8 swing at rate 0.6662 against 1.0 for the others, and the added π flips
			// leg7's cosine. For example, at limbSwing 0 and amount 1, leg8 y is 1 and leg7 x is
			// -1.
			this.leg8.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
			this.leg6.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			this.leg7.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		}

	}
}
