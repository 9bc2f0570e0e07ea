/*
 * Registers a tameable creature, its spawn egg and its client renderer through ElvoToModElements.
 * initElements builds the EntityType and stores it in the static entity field. The queued
 * suppliers, the renderer hook, the packet constructor and the breeding method all read that field
 * later, so initElements must run before any of them. The mod event bus delivers
 * ModelRegistryEvent to registerModels, which pairs the type with a MobRenderer drawing
 * Modelmarioaxolotl with one texture. CustomEntity holds the behaviour: goals, attributes, feeding
 * and taming, and the accepted item. Modelmarioaxolotl builds its boxes once and moves limbs and
 * head on each animation call.
 */
package elvoto.entity;

import elvoto.ElvoToModElements;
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
import net.minecraft.entity.SharedMonsterAttributes;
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
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@ElvoToModElements.ModElement.Tag
public class MarioaxolotlEntity extends ElvoToModElements.ModElement {
	/**
	 * Stays null until initElements runs, and every later reader, including the packet constructor
	 * and the renderer registration, depends on it having been set first.
	 */
	public static EntityType entity = null;
	public MarioaxolotlEntity(ElvoToModElements instance) {
		super(instance, 22);
		// Registering this instance on the mod event bus is what lets registerModels receive
		// ModelRegistryEvent; without it no renderer would be bound to the type.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// Uses CustomEntity::new both as the normal factory and as the custom client factory, with
		// a 0.2 by 0.9 size, tracking range 200 and update interval 3, then names the type
		// "marioaxolotl".
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(200).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(0.2f, 0.9f))
						.func_206830_a("marioaxolotl").setRegistryName("marioaxolotl");
		// The lambdas read the static field when they are called, not now, so they hand over
		// whatever initElements stored.
		elements.entities.add(() -> entity);
		// The egg is only built when its supplier runs, by which time entity is assigned; it goes
		// into CazfpsaxolotlsItemGroup.tab.
		elements.items.add(
				() -> new SpawnEggItem(entity, -1156775, -10849847, new Item.Properties().func_200916_a(CazfpsaxolotlsItemGroup.tab)).setRegistryName("marioaxolotl_spawn_egg"));
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Runs only on the client because of @OnlyIn; the factory takes the render manager and
		// returns a renderer with shadow size 0.3.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new Modelmarioaxolotl(), 0.3f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("cazfps_axolotls_dimension:textures/marioaxolotl.png");
				}
			};
		});
	}

	public static class CustomEntity extends TameableEntity {
		/**
		 * Used by the custom client factory; the packet is not read, and the static entity type is
		 * used in its place.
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

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// Calling super first keeps any goals the base class adds, and the ones below are
			// added on top.
			super.func_184651_r();
			// Each goal is added with the number before it as its priority; FollowOwnerGoal gets
			// 1, 10, 2 and false, and MeleeAttackGoal a speed of 1.5.
			this.field_70714_bg.func_75776_a(1, new net.minecraft.entity.ai.goal.OwnerHurtTargetGoal(this));
			this.field_70714_bg.func_75776_a(2, new net.minecraft.entity.ai.goal.OwnerHurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(3, new net.minecraft.entity.ai.goal.FollowOwnerGoal(this, 1, 10, 2, false));
			this.field_70714_bg.func_75776_a(4, new net.minecraft.entity.ai.goal.RandomWalkingGoal(this, 1));
			this.field_70714_bg.func_75776_a(5, new net.minecraft.entity.ai.goal.MeleeAttackGoal(this, 1.5, true));
			// The only goal put into field_70715_bh instead of field_70714_bg, and it is given
			// this.getClass() through func_220794_a.
			this.field_70715_bh.func_75776_a(6, new net.minecraft.entity.ai.goal.HurtByTargetGoal(this).func_220794_a(this.getClass()));
			this.field_70714_bg.func_75776_a(7, new net.minecraft.entity.ai.goal.LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(8, new net.minecraft.entity.ai.goal.SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			// Returns false for any distance.
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Both sound hooks look up the same key, and this one ignores its damage source.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			ItemStack itemstack = sourceentity.func_184586_b(hand);
			// retval starts true, so a tamed entity whose func_152114_e check fails for this
			// player passes every branch untouched and still returns true.
			boolean retval = true;
			Item item = itemstack.func_77973_b();
			// Spawn eggs go straight to the base handler before any side or taming checks.
			if (itemstack.func_77973_b() instanceof SpawnEggItem) {
				retval = super.func_184645_a(sourceentity, hand);
			} else if (this.field_70170_p.field_72995_K) {
				// Evaluated as (func_70909_n and func_152114_e) or func_70877_b, and nothing is
				// changed in this branch.
				retval = this.func_70909_n() && this.func_152114_e(sourceentity) || this.func_70877_b(itemstack);
			} else {
				if (this.func_70909_n()) {
					if (this.func_152114_e(sourceentity)) {
						// Food items that func_70877_b accepts heal by the item's own food amount,
						// and only while func_110143_aJ is below func_110138_aP.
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
					// nextInt(3) yields 0, 1 or 2, so one attempt in three goes ahead, and only
					// when ForgeEventFactory.onAnimalTame returns false; byte 7 is sent then and
					// byte 6 otherwise.
					if (this.field_70146_Z.nextInt(3) == 0 && !net.minecraftforge.event.ForgeEventFactory.onAnimalTame(this, sourceentity)) {
						this.func_193101_c(sourceentity);
						this.field_70170_p.func_72960_a(this, (byte) 7);
					} else {
						this.field_70170_p.func_72960_a(this, (byte) 6);
					}
					// Called on both outcomes of the attempt.
					this.func_110163_bv();
					retval = true;
				} else {
					// The base result becomes retval, and func_110163_bv runs only when it is
					// true.
					retval = super.func_184645_a(sourceentity, hand);
					if (retval)
						this.func_110163_bv();
				}
			}
			return retval;
		}

		@Override
		protected void func_110147_ax() {
			// super runs first so the base attributes exist; the three guarded setters skip any
			// that are absent.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			// field_111264_e is registered when missing, so the unguarded setter below cannot
			// dereference null.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}

		@Override
		public AgeableEntity func_90011_a(AgeableEntity ageable) {
			// Ignores the partner and returns a fresh instance of the static type in this entity's
			// world.
			return (CustomEntity) entity.func_200721_a(this.field_70170_p);
		}

		@Override
		public boolean func_70877_b(ItemStack stack) {
			// A null stack returns false; otherwise only an item equal to Items.field_151153_ao is
			// accepted, and the new stack serves only to read that item.
			if (stack == null)
				return false;
			if (new ItemStack(Items.field_151153_ao, 1).func_77973_b() == stack.func_77973_b())
				return true;
			return false;
		}
	}

	/**
	 * Builds all geometry once in the constructor; parts attached with func_78792_a move and
	 * rotate with their parent.
	 */
	public static class Modelmarioaxolotl extends EntityModel<Entity> {
		private final ModelRenderer head;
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

		public Modelmarioaxolotl() {
			// The texture size is 125 by 125, and each func_78784_a pair is an offset into it.
			field_78090_t = 125;
			field_78089_u = 125;
			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, 8.0F, -2.0F);
			head.func_78784_a(0, 0).func_228303_a_(-4.0F, -5.0F, -3.0F, 8.0F, 5.0F, 5.0F, 0.0F, true);
			head.func_78784_a(0, 0).func_228303_a_(-1.0F, -3.0F, -4.5F, 2.0F, 1.0F, 2.0F, 0.0F, true);
			head.func_78784_a(107, 99).func_228303_a_(-1.5F, -2.0F, -4.0F, 3.0F, 1.0F, 1.0F, 0.0F, true);
			head.func_78784_a(43, 100).func_228303_a_(-1.75F, -2.75F, -4.0F, 1.0F, 1.0F, 1.0F, 0.0F, true);
			head.func_78784_a(0, 79).func_228303_a_(0.75F, -2.75F, -4.0F, 1.0F, 1.0F, 1.0F, 0.0F, true);
			head.func_78784_a(68, 0).func_228303_a_(-4.0F, -8.0F, -3.0F, 8.0F, 3.0F, 6.0F, 0.0F, true);
			head.func_78784_a(85, 24).func_228303_a_(-4.0F, -6.0F, -5.0F, 8.0F, 1.0F, 2.0F, 0.0F, true);
			head.func_78784_a(0, 13).func_228303_a_(-7.0F, -8.0F, 1.0F, 14.0F, 8.0F, 0.0F, 0.0F, true);
			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 2.0F, 2.0F);
			bone2 = new ModelRenderer(this);
			bone2.func_78793_a(0.0F, 11.0F, -1.0F);
			// bone2 is attached to body, so drawing body draws bone2's boxes tilted by its -1.309
			// radian x rotation.
			body.func_78792_a(bone2);
			setRotationAngle(bone2, -1.309F, 0.0F, 0.0F);
			bone2.func_78784_a(0, 30).func_228303_a_(-3.0F, 3.0F, -1.0F, 6.0F, 1.0F, 6.0F, 0.0F, true);
			bone2.func_78784_a(28, 0).func_228303_a_(-3.0F, -2.0F, -6.0F, 6.0F, 5.0F, 12.0F, 0.0F, true);
			rightleg = new ModelRenderer(this);
			rightleg.func_78793_a(3.0F, 18.0F, 1.0F);
			setRotationAngle(rightleg, 0.0F, 0.0F, -0.2618F);
			rightleg.func_78784_a(58, 55).func_228303_a_(0.0085F, -0.0647F, -1.5F, 0.0F, 6.0F, 3.0F, 0.0F, false);
			leftleg = new ModelRenderer(this);
			leftleg.func_78793_a(-3.25F, 18.0F, 1.0F);
			// leftleg has no boxes of its own; its visible box sits on leg6, whose rotation stacks
			// on top of this one.
			setRotationAngle(leftleg, -0.3491F, 0.7854F, 0.0F);
			leg6 = new ModelRenderer(this);
			leg6.func_78793_a(0.0754F, -0.7247F, 0.0489F);
			leftleg.func_78792_a(leg6);
			setRotationAngle(leg6, 0.2618F, -0.7854F, -0.0873F);
			leg6.func_78784_a(58, 55).func_228303_a_(0.1464F, 0.6717F, -1.4646F, 0.0F, 6.0F, 3.0F, 0.0F, false);
			// righthand's four children all move with it when its x rotation changes in
			// func_225597_a_.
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
			bone.func_78784_a(6, 48).func_228303_a_(-1.8817F, -0.0051F, -0.4322F, 6.0F, 0.0F, 16.0F, 0.0F, true);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue,
				float alpha) {
			// Only the seven top-level parts are drawn and children are reached through them; the
			// colour and alpha arguments are not passed on.
			head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			rightleg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leftleg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			righthand.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			lefthand.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			tail.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Angles are in radians and go straight into the part's three rotation fields.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The hands swing at 0.6662 of the legs' rate: one hand cycle per about 9.43 units of
			// limbSwing, against 6.28 for a leg. Each swing is scaled by limbSwingAmount, so
			// limbSwingAmount = 0 keeps all four still.
			this.lefthand.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
			// Negated, so leftleg mirrors rightleg: at limbSwing = 0 with limbSwingAmount = 1,
			// leftleg gets -1 and rightleg +1. From the first call on this replaces the -0.3491
			// set in the constructor.
			this.leftleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			// Adding pi inverts the cosine, so righthand always mirrors lefthand. At limbSwing = 0
			// with limbSwingAmount = 1 they sit at +1 and -1.
			this.righthand.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
			// Divides degrees by about 57.3 to get radians. For example, netHeadYaw = 90 gives
			// about 1.571.
			this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
			// Only x is replaced, so rightleg keeps its -0.2618 z tilt from the constructor.
			this.rightleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
		}
	}
}
