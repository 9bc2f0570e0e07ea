/*
 * Defines a tameable creature with a gun-based ranged attack, along with its spawn egg, renderer
 * and block model. initElements builds the entity type into the static field entity, which the
 * spawn egg, the renderer and the packet constructor all read later, so it must run before any of
 * them. CustomEntity sets the creature's goals, attributes and its response to a player's
 * right-click with food or a spawn egg. Modelhitmanaxolotl builds a tree of parts once in its
 * constructor, then poses the head, legs and left hand each frame from the swing and look values.
 */
package elvoto.entity;

import elvoto.ElvoToModElements;
import elvoto.item.GunItem;
import elvoto.itemgroup.CazfpsaxolotlsItemGroup;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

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
import net.minecraft.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.OwnerHurtByTargetGoal;
import net.minecraft.entity.ai.goal.OwnerHurtTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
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
public class HitmanaxolotlEntity extends ElvoToModElements.ModElement {
	/**
	 * Stays null until initElements runs; the element suppliers, the renderer registration and the
	 * packet constructor read it afterwards.
	 */
	public static EntityType entity = null;
	public HitmanaxolotlEntity(ElvoToModElements instance) {
		super(instance, 4);
		// Registering on the mod event bus is what delivers ModelRegistryEvent to the
		// @SubscribeEvent method registerModels below.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The entity tracks over a range of 200 with an update interval of 3, and its client copy
		// is built through the packet constructor of CustomEntity.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(200).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new)
				.func_220321_a(0.4f, 1.2f)

				.func_206830_a("hitmanaxolotl").setRegistryName("hitmanaxolotl");
		// The lambdas read the static field when called rather than when added, so they see the
		// type assigned just above.
		elements.entities.add(() -> entity);
		elements.items.add(() -> new SpawnEggItem(entity, -16777216, -1275649,
				new Item.Properties().func_200916_a(CazfpsaxolotlsItemGroup.tab)).setRegistryName("hitmanaxolotl_spawn_egg"));
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(entity,
				renderManager -> new MobRenderer(renderManager, new Modelhitmanaxolotl(), 0.3f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						// Every instance uses this one texture, whatever entity is passed in.
						return new ResourceLocation("cazfps_axolotls_dimension:textures/hitmanaxolotlaxolotl.png");
					}
				});
	}

	public static class CustomEntity extends TameableEntity implements IRangedAttackMob {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Takes its type from the static field, so a spawn packet arriving before initElements
			// would build with a null type.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			// func_110163_bv is also called after each taming attempt and after a successful
			// default interaction.
			func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			// A Forge spawning packet is what lets the client rebuild this entity through the
			// packet constructor set by setCustomClientFactory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Goals go into two collections, field_70714_bg and field_70715_bh, each with its own
			// priority numbers, so priority 1 appears twice without clashing.
			this.field_70714_bg.func_75776_a(1, new OwnerHurtTargetGoal(this));
			this.field_70714_bg.func_75776_a(2, new OwnerHurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(3, new FollowOwnerGoal(this, 1, 100, 2, false));
			this.field_70714_bg.func_75776_a(4, new RandomWalkingGoal(this, 1D));
			this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, MonsterEntity.class, false, false));
			this.field_70714_bg.func_75776_a(6, new MeleeAttackGoal(this, 1.5D, true));
			this.field_70715_bh.func_75776_a(7, new HurtByTargetGoal(this).func_220794_a(this.getClass()));
			this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(9, new SwimGoal(this));
			// Overriding func_75253_b to return func_75250_a makes the goal keep running only
			// while its start condition still holds, checked again each time. It runs at speed
			// 1.25 with the arguments 20 and 10.
			this.field_70714_bg.func_75776_a(1, new RangedAttackGoal(this, 1.25, 20, 10) {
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
			// Returns false for every distance, whatever its value.
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			ItemStack itemstack = sourceentity.func_184586_b(hand);
			boolean retval = true;
			Item item = itemstack.func_77973_b();
			// Spawn eggs are checked first, before the side test, so they always go to the
			// superclass on both sides.
			if (itemstack.func_77973_b() instanceof SpawnEggItem) {
				retval = super.func_184645_a(sourceentity, hand);
			} else if (this.field_70170_p.field_72995_K) {
				// This side only computes a result and changes no state. Because && binds tighter
				// than ||, it reads as (func_70909_n and func_152114_e) or func_70877_b of the
				// held stack.
				retval = this.func_70909_n() && this.func_152114_e(sourceentity) || this.func_70877_b(itemstack);
			} else {
				if (this.func_70909_n()) {
					if (this.func_152114_e(sourceentity)) {
						// Items passing func_219971_r heal by the amount from
						// func_219967_s().func_221466_a(); other accepted items heal by a fixed 4
						// instead. Both paths apply only while func_110143_aJ is below
						// func_110138_aP.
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
					// nextInt(3) gives 0, 1 or 2, so taming is tried on one click in three, and
					// only goes ahead if onAnimalTame returns false. Event byte 7 is sent on
					// success, byte 6 otherwise.
					if (this.field_70146_Z.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
						this.func_193101_c(sourceentity);
						this.field_70170_p.func_72960_a(this, (byte) 7);
					} else {
						this.field_70170_p.func_72960_a(this, (byte) 6);
					}
					// Runs after every feeding of an untamed creature, whether or not taming
					// succeeded.
					this.func_110163_bv();
					retval = true;
				} else {
					retval = super.func_184645_a(sourceentity, hand);
					if (retval)
						this.func_110163_bv();
				}
			}
			return retval;
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each lookup is null-checked so that a missing attribute is skipped rather than
			// causing an exception; the values set are 0.5, 10 and 0.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			// This attribute is added first when absent, so the unconditional lookup on the next
			// line always finds it and sets it to 3.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}

		@Override
		public void func_82196_d(LivingEntity target, float distanceFactor) {
			// Every ranged attack goes through GunItem.shoot; distanceFactor is not used.
			GunItem.shoot(this, target);
		}

		public AgeableEntity func_90011_a(AgeableEntity ageable) {
			// Ignores the partner and makes a fresh instance of the shared entity type in the same
			// world.
			return (CustomEntity) entity.func_200721_a(this.field_70170_p);
		}

		/**
		 * Accepts a stack only when its item is the same object as the item of
		 * Items.field_151150_bK; null stacks and all other items return false. Feeding, healing
		 * and taming in func_184645_a all go through this check.
		 */
		public boolean func_70877_b(ItemStack stack) {
			if (stack == null) {
				return false;
			} else if (new ItemStack(Items.field_151150_bK, 1).func_77973_b() == stack.func_77973_b())
				return true;
			return false;
		}
	}

	public static class Modelhitmanaxolotl extends EntityModel<Entity> {
		private final ModelRenderer head;
		private final ModelRenderer bone5;
		private final ModelRenderer body;
		private final ModelRenderer bone2;
		private final ModelRenderer rightleg;
		private final ModelRenderer leftleg;
		private final ModelRenderer leg6;
		private final ModelRenderer righthand;
		private final ModelRenderer leg4;
		private final ModelRenderer leg7;
		private final ModelRenderer bone3;
		private final ModelRenderer bone4;
		private final ModelRenderer lefthand;
		private final ModelRenderer leg5;
		private final ModelRenderer leg8;
		private final ModelRenderer tail;
		private final ModelRenderer bone;

		public Modelhitmanaxolotl() {
			// field_78090_t and field_78089_u are both 64, and the texture offsets below (up to
			// 58, 55) fall inside that range.
			field_78090_t = 64;
			field_78089_u = 64;

			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, 6.0F, 0.0F);
			head.func_78784_a(0, 0).func_228303_a_(-4.0F, -3.0F, -5.0F, 8.0F, 5.0F, 5.0F, 0.0F, true);

			bone5 = new ModelRenderer(this);
			bone5.func_78793_a(0.0F, 2.0F, -4.0F);
			// A part added through func_78792_a is positioned relative to its parent and drawn
			// with it, so bone5 follows head rotations.
			head.func_78792_a(bone5);
			// Rotation angles are in radians, the same unit func_225597_a_ produces from degrees;
			// for example -1.5708 is a quarter turn.
			setRotationAngle(bone5, -0.6109F, 0.0F, 0.0F);
			bone5.func_78784_a(0, 13).func_228303_a_(-7.0F, -8.0F, 0.0F, 14.0F, 8.0F, 0.0F, 0.0F, true);

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 2.0F, 2.0F);


			bone2 = new ModelRenderer(this);
			bone2.func_78793_a(0.0F, 11.0F, -1.0F);
			body.func_78792_a(bone2);
			setRotationAngle(bone2, -1.309F, 0.0F, 0.0F);
			bone2.func_78784_a(28, 0).func_228303_a_(-3.0F, -2.0F, -6.0F, 6.0F, 5.0F, 12.0F, 0.0F, true);

			rightleg = new ModelRenderer(this);
			rightleg.func_78793_a(3.0F, 18.0F, 2.0F);
			setRotationAngle(rightleg, 0.0F, 0.0F, -0.2618F);
			rightleg.func_78784_a(58, 55).func_228303_a_(0.0085F, -0.0647F, -1.5F, 0.0F, 6.0F, 3.0F, 0.0F, false);

			leftleg = new ModelRenderer(this);
			leftleg.func_78793_a(-3.25F, 18.0F, 2.0F);
			// func_225597_a_ overwrites field_78795_f on this part every frame, so this -0.3491 x
			// angle is replaced once animation starts. The y angle of 0.7854 is kept.
			setRotationAngle(leftleg, -0.3491F, 0.7854F, 0.0F);


			leg6 = new ModelRenderer(this);
			leg6.func_78793_a(0.7825F, -0.4828F, -0.6156F);
			leftleg.func_78792_a(leg6);
			setRotationAngle(leg6, 0.2618F, -0.7854F, -0.0873F);
			leg6.func_78784_a(58, 55).func_228303_a_(0.1331F, 0.6261F, -0.4657F, 0.0F, 6.0F, 3.0F, 0.0F, false);

			righthand = new ModelRenderer(this);
			righthand.func_78793_a(3.25F, 10.75F, -1.25F);


			leg4 = new ModelRenderer(this);
			leg4.func_78793_a(-0.25F, 3.25F, 0.5F);
			righthand.func_78792_a(leg4);
			setRotationAngle(leg4, -0.3491F, -1.5708F, 0.0F);


			leg7 = new ModelRenderer(this);
			leg7.func_78793_a(-0.25F, 3.25F, 0.5F);
			righthand.func_78792_a(leg7);
			setRotationAngle(leg7, -0.3491F, -1.5708F, 0.0F);
			leg7.func_78784_a(54, 41).func_228303_a_(-5.2218F, -4.6375F, -1.3485F, 5.0F, 3.0F, 0.0F, 0.0F, true);

			bone3 = new ModelRenderer(this);
			bone3.func_78793_a(0.75F, 1.25F, -4.75F);
			righthand.func_78792_a(bone3);


			bone4 = new ModelRenderer(this);
			bone4.func_78793_a(0.0F, 0.0F, 0.0F);
			righthand.func_78792_a(bone4);
			// The three boxes share texture offset 0, 32, so they all sample the same region of
			// the texture.
			bone4.func_78784_a(0, 32).func_228303_a_(-0.75F, -2.25F, -5.5F, 1.0F, 4.0F, 2.0F, 0.0F, false);
			bone4.func_78784_a(0, 32).func_228303_a_(-1.25F, -2.75F, -11.5F, 2.0F, 2.0F, 7.0F, 0.0F, false);
			bone4.func_78784_a(0, 32).func_228303_a_(-0.75F, -3.25F, -11.5F, 1.0F, 1.0F, 8.0F, 0.0F, false);

			lefthand = new ModelRenderer(this);
			lefthand.func_78793_a(-3.0F, 10.5F, -1.25F);


			leg5 = new ModelRenderer(this);
			leg5.func_78793_a(-1.5F, 13.5F, -1.75F);
			lefthand.func_78792_a(leg5);
			setRotationAngle(leg5, -0.3491F, 0.7854F, 0.0F);


			leg8 = new ModelRenderer(this);
			leg8.func_78793_a(-0.5F, 3.5F, 0.5F);
			lefthand.func_78792_a(leg8);
			setRotationAngle(leg8, -0.3491F, -1.5708F, 0.5236F);
			leg8.func_78784_a(54, 41).func_228303_a_(-5.2218F, -4.7729F, 0.1985F, 5.0F, 3.0F, 0.0F, 0.0F, true);

			tail = new ModelRenderer(this);
			tail.func_78793_a(0.0F, 9.25F, 1.5F);


			bone = new ModelRenderer(this);
			bone.func_78793_a(0.0F, -0.75F, -0.75F);
			tail.func_78792_a(bone);
			setRotationAngle(bone, 0.0F, 0.8727F, 1.5708F);
			bone.func_78784_a(0, 48).func_228303_a_(-1.8817F, -0.0051F, -0.4322F, 6.0F, 0.0F, 16.0F, 0.0F, true);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			rightleg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leftleg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			righthand.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			lefthand.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			tail.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Overwrites all three angles at once, so pass 0 for any axis that should stay unrotated.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The left hand turns about y, not x, and at a 0.6662 rate, so it moves out of step
			// with the legs. All swing terms scale by limbSwingAmount, so with a value of 0 these
			// parts sit at 0.
			this.lefthand.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
			// The opposite sign from rightleg keeps the two legs swinging in antiphase.
			this.leftleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			// Dividing by 180 over pi turns degrees into radians; a netHeadYaw of 90 gives about
			// 1.5708.
			this.head.field_78796_g = netHeadYaw / (float) (180 / Math.PI);
			this.head.field_78795_f = headPitch / (float) (180 / Math.PI);
			this.rightleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1 * limbSwingAmount;
		}
	}
}
