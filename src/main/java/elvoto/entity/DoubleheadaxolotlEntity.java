/*
 * Defines a tameable, two-headed mob with its entity type, spawn egg, renderer and model. The
 * constructor registers this element on the mod event bus so that registerModels receives the
 * client model event. initElements must run before anything reads the static entity field: the
 * supplier lambdas, the packet constructor, func_90011_a and the renderer all read it when they
 * run. CustomEntity holds the AI goals, attributes and hand interaction. Modeldoubleheadaxolotl
 * builds its part tree once and poses the heads and limbs on each animation call.
 */
package elvoto.entity;

import elvoto.ElvoToModElements;
import elvoto.itemgroup.CazfpsaxolotlsItemGroup;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.function.Supplier;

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
import net.minecraft.entity.ai.goal.OwnerHurtByTargetGoal;
import net.minecraft.entity.ai.goal.OwnerHurtTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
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
public class DoubleheadaxolotlEntity extends ElvoToModElements.ModElement {
	/**
	 * Stays null until initElements assigns it; each reader dereferences it at call time, not at
	 * class load.
	 */
	public static EntityType entity = null;
	public DoubleheadaxolotlEntity(ElvoToModElements instance) {
		super(instance, 6);
		// Without this registration, the @SubscribeEvent method below never fires and no renderer
		// is bound to the entity type.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The client factory points at the packet constructor, which pairs with the Forge spawn
		// packet returned by func_213297_N. Tracking range 200 and update interval 3 use the named
		// Forge setters.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(200).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(0.4f, 1.2f)
				.func_206830_a("doubleheadaxolotl").setRegistryName("doubleheadaxolotl");
		// The lambda reads the field when it is called, so it returns the type built on the line
		// above.
		elements.entities.add(() -> entity);
		// The two int arguments are passed as the egg's colours; the egg is placed in the mod's
		// own creative tab.
		elements.items.add(() -> new SpawnEggItem(entity, -539662, -17156, new Item.Properties().func_200916_a(CazfpsaxolotlsItemGroup.tab))
				.setRegistryName("doubleheadaxolotl_spawn_egg"));
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Every instance uses the same fixed texture path and a new model per renderer, with 0.3
		// passed as the renderer's shadow size.
		RenderingRegistry.registerEntityRenderingHandler(entity,
				renderManager -> new MobRenderer(renderManager, new Modeldoubleheadaxolotl(), 0.3f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("cazfps_axolotls_dimension:textures/doubleheadaxolotl.png");
					}
				});
	}
	public static class CustomEntity extends TameableEntity {
		/**
		 * Delegates with the static type, so a client spawn before initElements has run would pass
		 * null here.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}
        /**
         * Returns the Forge spawn packet, which lets the client build the entity through the
         * custom client factory set on the type.
         */
        public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
        }
		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new OwnerHurtTargetGoal(this));
	        this.field_70714_bg.func_75776_a(2, new OwnerHurtByTargetGoal(this));
	        this.field_70714_bg.func_75776_a(3, new FollowOwnerGoal(this, 1, 10.0f, 2.0f, false));
			this.field_70714_bg.func_75776_a(4, new RandomWalkingGoal(this, 1));
	        this.field_70714_bg.func_75776_a(5, new MeleeAttackGoal(this, 1.3D, true));
			// Passes the entity's own runtime class to func_220794_a on the goal.
			this.field_70715_bh.func_75776_a(6, new HurtByTargetGoal(this).func_220794_a(this.getClass()));
	        this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(8, new SwimGoal(this));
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
			if (itemstack.func_77973_b() instanceof SpawnEggItem) {
				retval = super.func_184645_a(sourceentity, hand);
			} else {
				// When field_72995_K is set, this branch only computes the result and changes no
				// state. It returns true for the owner of a tamed entity, or for any item accepted
				// by func_70877_b.
				if (this.field_70170_p.field_72995_K) {
					retval = (this.func_70909_n() && this.func_152114_e(sourceentity)) || this.func_70877_b(itemstack);
				} else {
					if (this.func_70909_n()) {
						if (this.func_152114_e(sourceentity)) {
							// The first branch needs func_219971_r on the item and passes the food
							// value from func_219967_s to func_70691_i. The second branch covers
							// other accepted items with a flat 4. Both run only while
							// func_110143_aJ is below func_110138_aP; otherwise the call falls
							// through to super.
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
						// nextInt(3) yields 0, 1 or 2, so the roll passes once in three tries on
						// average. The entity event byte sent is 7 on the success path and 6
						// otherwise.
						if (this.field_70146_Z.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
							this.func_193101_c(sourceentity);
							this.field_70170_p.func_72960_a(this, (byte) 7);
						} else {
							this.field_70170_p.func_72960_a(this, (byte) 6);
						}
						func_110163_bv();
						retval = true;
					} else {
						// On any other item, the entity calls func_110163_bv only if super reports
						// the interaction as handled.
						retval = super.func_184645_a(sourceentity, hand);
						if (retval)
						{
							func_110163_bv();
						}
					}
				}
			}
			return retval;
		}
		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}
		
		/**
		 * Ignores the partner argument and creates a new instance from the static type in this
		 * entity's world. The cast relies on the type having been built with CustomEntity::new.
		 */
		public AgeableEntity func_90011_a(AgeableEntity ageable) {
			return (CustomEntity) entity.func_200721_a(field_70170_p);
		}
		
		/**
		 * Returns true only when the stack's item is the same object as the item of a fresh
		 * one-count stack of Items.field_151153_ao. The stack size and any other properties are
		 * ignored, and a null stack gives false.
		 */
		public boolean func_70877_b(ItemStack stack) {
			if (stack == null)
				return false;
			if (new ItemStack(Items.field_151153_ao, 1).func_77973_b() == stack.func_77973_b())
				return true;
			return false;
		}
	}
	public static class Modeldoubleheadaxolotl extends EntityModel<Entity> {
		private final ModelRenderer head2;
		private final ModelRenderer head;
		private final ModelRenderer body;
		private final ModelRenderer bone2;
		private final ModelRenderer bone5;
		private final ModelRenderer bone6;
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
		/**
		 * The two 64 values are set before any part is created. The texture offsets used below
		 * stay inside them, reaching at most 58 and 55.
		 */
		public Modeldoubleheadaxolotl() {
			field_78090_t = 64;
			field_78089_u = 64;
			// head2 and head share the same boxes. Their pivots at x = 6 and x = -6 and their z
			// rotations of +0.3491 and -0.3491 radians (about 20 degrees) mirror the two heads
			// outward.
			head2 = new ModelRenderer(this);
			head2.func_78793_a(6.0F, 0.0F, -2.0F);
			setRotationAngle(head2, 0.0F, 0.0F, 0.3491F);
			head2.func_78784_a(0, 0).func_228303_a_(-4.0F, -5.0F, -3.0F, 8.0F, 5.0F, 5.0F, 0.0F, true);
			head2.func_78784_a(0, 13).func_228303_a_(-7.0F, -8.0F, 1.0F, 14.0F, 8.0F, 0.0F, 0.0F, true);
			head = new ModelRenderer(this);
			head.func_78793_a(-6.0F, 0.0F, -2.0F);
			setRotationAngle(head, 0.0F, 0.0F, -0.3491F);
			head.func_78784_a(0, 0).func_228303_a_(-4.0F, -5.0F, -3.0F, 8.0F, 5.0F, 5.0F, 0.0F, true);
			head.func_78784_a(0, 13).func_228303_a_(-7.0F, -8.0F, 1.0F, 14.0F, 8.0F, 0.0F, 0.0F, true);
			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 2.0F, 2.0F);
			// bone2 is attached under body, and bone5 and bone6 under bone2. bone2 is tilted by
			// -1.309 radians (about 75 degrees), and the two children are yawed by +0.3491 and
			// -0.3491 so they splay symmetrically.
			bone2 = new ModelRenderer(this);
			bone2.func_78793_a(-2.0F, 1.0F, -4.0F);
			body.func_78792_a(bone2);
			setRotationAngle(bone2, -1.309F, 0.0F, 0.0F);
			bone2.func_78784_a(28, 0).func_228303_a_(-1.0F, -2.3096F, 4.4357F, 6.0F, 5.0F, 12.0F, 0.0F, true);
			bone5 = new ModelRenderer(this);
			bone5.func_78793_a(1.0F, -0.3096F, 8.4357F);
			bone2.func_78792_a(bone5);
			setRotationAngle(bone5, 0.0F, 0.3491F, 0.0F);
			bone5.func_78784_a(0, 28).func_228303_a_(-1.0F, -0.6904F, -14.4357F, 2.0F, 2.0F, 12.0F, 0.0F, true);
			bone6 = new ModelRenderer(this);
			bone6.func_78793_a(3.0F, -0.3096F, 8.4357F);
			bone2.func_78792_a(bone6);
			setRotationAngle(bone6, 0.0F, -0.3491F, 0.0F);
			bone6.func_78784_a(0, 28).func_228303_a_(-1.0F, -0.6904F, -14.4357F, 2.0F, 2.0F, 12.0F, 0.0F, false);
			// The limbs and tail are separate roots whose pivot y values (18, 10.75, 10.5, 9.25)
			// place them below the heads at 0. Their child parts carry the boxes.
			rightleg = new ModelRenderer(this);
			rightleg.func_78793_a(3.0F, 18.0F, 2.0F);
			setRotationAngle(rightleg, 0.0F, 0.0F, -0.2618F);
			rightleg.func_78784_a(58, 55).func_228303_a_(0.0085F, -0.0647F, -1.5F, 0.0F, 6.0F, 3.0F, 0.0F, false);
			leftleg = new ModelRenderer(this);
			leftleg.func_78793_a(-3.25F, 18.0F, 2.0F);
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
			head2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			rightleg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leftleg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			righthand.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			lefthand.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			tail.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
		/**
		 * Overwrites all three rotation fields, so any pose set earlier on that part is replaced.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			this.lefthand.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
			this.leftleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			this.righthand.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
			// Dividing by 57.295776, about 180/pi, turns degrees into radians; a yaw of 90 gives
			// about 1.5708. Both heads receive the same yaw and pitch, so they turn together.
			this.head.field_78796_g = netHeadYaw / 57.295776F;
			this.head.field_78795_f = headPitch / 57.295776F;
			this.rightleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			this.head2.field_78796_g = netHeadYaw / 57.295776F;
			this.head2.field_78795_f = headPitch / 57.295776F;
		}
	}
}
