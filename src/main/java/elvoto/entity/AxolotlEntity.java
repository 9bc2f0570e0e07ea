/*
 * Builds and registers a tameable creature entity type with its spawn egg and client renderer, and
 * defines the entity's behaviour and a jointed model. The constructor subscribes the element to
 * the mod event bus, so registerModels runs when the model registry event fires. initElements
 * fills the static entity field that the suppliers, the renderer registration and the packet
 * constructor all read, so it must run before any of them. CustomEntity sets up AI goals,
 * attributes, feeding, healing and a one-in-three taming roll. Modelaxolotl assembles a tree of
 * parts in its constructor and swings the limbs and turns the head on each animation call.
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
public class AxolotlEntity extends ElvoToModElements.ModElement {
	/**
	 * Stays null until initElements assigns it, and everything else in the file reads it rather
	 * than holding its own reference.
	 */
	public static EntityType entity = null;
	public AxolotlEntity(ElvoToModElements instance) {
		super(instance, 1);
		// Registering on the mod event bus is what lets the @SubscribeEvent method registerModels
		// receive ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The custom client factory lets the client build the entity from the spawn packet through
		// the packet constructor, and the tracking range 200 and update interval 3 govern how
		// often position updates go to clients.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(200).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220321_a(0.4f, 1.2f)).func_206830_a("axolotl")
						.setRegistryName("axolotl");
		// Each element is a supplier, so the static field is read only when the collection is
		// consumed, after the assignment above.
		elements.entities.add(() -> entity);
		elements.items.add(() -> new SpawnEggItem(entity, -19714, -38408,
				new Item.Properties().func_200916_a(CazfpsaxolotlsItemGroup.tab)).setRegistryName("axolotl_spawn_egg"));
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Every instance is drawn with the same model and texture path whatever entity is passed
		// in, with 0.3 as the renderer's shadow size.
		RenderingRegistry.registerEntityRenderingHandler(entity,
				renderManager -> new MobRenderer(renderManager, new Modelaxolotl(), 0.3f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("cazfps_axolotls_dimension:textures/axolotl1.png");
					}
				});
	}
	public static class CustomEntity extends TameableEntity {
		/**
		 * Ignores the packet's contents and delegates with the static type, so the type must
		 * already be built when a client spawn packet arrives.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		/**
		 * func_110163_bv is also called again by the interaction code after feeding or taming.
		 */
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		/**
		 * Forge's spawning packet is what routes client creation through the custom client factory
		 * registered with the type.
		 */
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// Lower numbers win when goals compete. Every goal goes on field_70714_bg except
			// HurtByTargetGoal, which goes on field_70715_bh, built with this entity's own class.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new OwnerHurtTargetGoal(this));
			this.field_70714_bg.func_75776_a(2, new OwnerHurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(3, new FollowOwnerGoal(this, 1, 10, 2, false));
			this.field_70714_bg.func_75776_a(4, new RandomWalkingGoal(this, 1));
			this.field_70714_bg.func_75776_a(5, new MeleeAttackGoal(this, 1.5, true));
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
			// Both sound methods look up the same registry key, so they return the same sound
			// event.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			// retval starts true. The only path that leaves it unchanged is a tamed entity clicked
			// by a non-owner, which still reports the interaction as handled.
			ItemStack itemstack = sourceentity.func_184586_b(hand);
			boolean retval = true;
			Item item = itemstack.func_77973_b();
			// Spawn eggs are checked first so they reach the superclass behaviour whether or not
			// the entity is tamed.
			if (itemstack.func_77973_b() instanceof SpawnEggItem) {
				retval = super.func_184645_a(sourceentity, hand);
			} else if (this.field_70170_p.field_72995_K) {
				// On the client side nothing changes. It only predicts success when the owner
				// clicks a tamed entity, or when the held stack passes func_70877_b.
				retval = (this.func_70909_n() && this.func_152114_e(sourceentity)) || this.func_70877_b(itemstack);
			} else {
				if (this.func_70909_n()) {
					if (this.func_152114_e(sourceentity)) {
						// Healing needs health below maximum. A food item heals by its own food
						// value; otherwise the next branch heals a flat 4, so health 6 of 10
						// becomes 10. Either way the stack goes through func_175505_a first.
						if (item.func_219971_r() && this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i(item.func_219967_s().func_221466_a());
							retval = true;
						} else if (this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i(4);
							retval = true;
						} else {
							// Owner interactions that do not heal, such as at full health or with
							// other items, fall back to the superclass.
							retval = super.func_184645_a(sourceentity, hand);
						}
					}
				} else if (this.func_70877_b(itemstack)) {
					this.func_175505_a(sourceentity, itemstack);
					// one in three chance to tame, unless the tame event is cancelled
					if (this.field_70146_Z.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
						this.func_193101_c(sourceentity);
						// The world broadcasts status byte 7 after a successful tame and byte 6
						// after a failed roll, so clients can show the outcome.
						this.field_70170_p.func_72960_a(this, (byte) 7);
					} else {
						this.field_70170_p.func_72960_a(this, (byte) 6);
					}
					// Runs after every feeding attempt on an untamed entity, successful or not.
					this.func_110163_bv();
					retval = true;
				} else {
					retval = super.func_184645_a(sourceentity, hand);
					// For other items on an untamed entity, func_110163_bv is called only when the
					// superclass reports the interaction handled.
					if (retval)
						this.func_110163_bv();
				}
			}
			return retval;
		}

		@Override
		protected void func_110147_ax() {
			// The superclass call registers the base attributes first. The first three are set
			// only when present: 0.5, 10 and 0.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10D);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0D);
			// field_111264_e is registered if it is absent, because the next line dereferences it
			// without a null check and sets it to 3.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}

		@Override
		public AgeableEntity func_90011_a(AgeableEntity ageable) {
			// Creates a new instance of the static type in this entity's world. The ageable
			// argument is not used.
			return (CustomEntity) entity.func_200721_a(field_70170_p);
		}

		@Override
		public boolean func_70877_b(ItemStack stack) {
			// Compares items only, so count and NBT are ignored. A stack of 64 of
			// Items.field_151153_ao returns true, and a null or any other stack returns false.
			if (stack == null)
				return false;
			if (new ItemStack(Items.field_151153_ao, 1).func_77973_b() == stack.func_77973_b())
				return true;
			return false;
		}
	}

	public static class Modelaxolotl extends EntityModel<Entity> {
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

		public Modelaxolotl() {
			// These are the texture dimensions that the func_78784_a offsets below index into.
			field_78090_t = 64;
			field_78089_u = 64;

			// For each part, func_78793_a sets the pivot, func_78784_a picks the texture offset,
			// and func_228303_a_ adds a box from an origin and a size. The second head box has
			// zero depth, so it is a flat plane.
			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, 8.0F, -2.0F);
			head.func_78784_a(0, 0).func_228303_a_(-4.0F, -5.0F, -3.0F, 8.0F, 5.0F, 5.0F, 0.0F, true);
			head.func_78784_a(0, 13).func_228303_a_(-7.0F, -8.0F, 1.0F, 14.0F, 8.0F, 0.0F, 0.0F, true);

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 2.0F, 2.0F);

			bone2 = new ModelRenderer(this);
			bone2.func_78793_a(0.0F, 11.0F, -1.0F);
			// Children added with func_78792_a inherit the parent's transform. Only the seven
			// top-level parts are drawn directly, so bone2 appears only through body.
			body.func_78792_a(bone2);
			// Angles are in radians: -1.309 is about -75 degrees, 0.2618 is 15, 0.3491 is 20,
			// 0.7854 is 45 and 1.5708 is 90.
			setRotationAngle(bone2, -1.309F, 0.0F, 0.0F);
			bone2.func_78784_a(28, 0).func_228303_a_(-3.0F, -2.0F, -6.0F, 6.0F, 5.0F, 12.0F, 0.0F, true);

			rightleg = new ModelRenderer(this);
			rightleg.func_78793_a(3.0F, 18.0F, 2.0F);
			setRotationAngle(rightleg, 0.0F, 0.0F, -0.2618F);
			rightleg.func_78784_a(58, 55).func_228303_a_(0.0085F, -0.0647F, -1.5F, 0.0F, 6.0F, 3.0F, 0.0F, false);

			leftleg = new ModelRenderer(this);
			leftleg.func_78793_a(-3.25F, 18.0F, 2.0F);
			// func_225597_a_ overwrites this x angle on each animation call, but the y angle of
			// 0.7854 persists.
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
			// The tail plane is 6 by 16 with zero height, turned about 50 degrees on y and 90 on
			// z.
			setRotationAngle(bone, 0.0F, 0.8727F, 1.5708F);
			bone.func_78784_a(0, 48).func_228303_a_(-1.8817F, -0.0051F, -0.4322F, 6.0F, 0.0F, 16.0F, 0.0F, true);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			// Drawing a parent also draws its children, so these seven calls cover the whole tree.
			head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			rightleg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leftleg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			righthand.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			lefthand.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			tail.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Writes the three rotation fields directly. It is used only in the constructor for the
		 * rest pose, so animated x angles later replace some of these values.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The hands swing at limbSwing * 0.6662 and the legs at limbSwing * 1.0, both scaled by
			// limbSwingAmount. The + π phase and the opposite sign keep each pair moving opposite
			// to its partner.
			this.lefthand.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
			this.leftleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			this.righthand.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
			// Dividing by 180/π converts degrees to radians; for example, netHeadYaw = 90 gives
			// about 1.5708.
			this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
			// The two legs share one cosine with opposite signs. At limbSwing 0 and
			// limbSwingAmount 1, rightleg gets 1, leftleg -1, lefthand 1 and righthand -1.
			this.rightleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
		}
	}
}
