/*
 * Registers a tameable creature entity type with its spawn egg, client renderer and model, and
 * defines how the creature behaves. initElements builds the EntityType into the static field
 * entity and queues suppliers that read it. The renderer registration and the packet constructor
 * read that same field, so they rely on initElements having run first. CustomEntity sets up goals,
 * attributes, sounds and a hand interaction that heals or tames with one accepted item, and passes
 * player collisions to a separate procedure. Modelaxolotltnt builds its part tree once; each frame
 * it swings the head and two legs.
 */
package elvoto.entity;

import elvoto.ElvoToModElements;
import elvoto.itemgroup.CazfpsaxolotlsItemGroup;
import elvoto.procedures.AxolotltntPlayerCollidesWithThisEntityProcedure;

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
public class AxolotltntEntity extends ElvoToModElements.ModElement {
	/**
	 * Stays null until initElements runs; the suppliers, the renderer factory, the packet
	 * constructor and func_90011_a all read it when they are called, not when they are created.
	 */
	public static EntityType entity = null;

	public AxolotltntEntity(ElvoToModElements instance) {
		super(instance, 2);
		// Registering on the mod event bus is what lets the @SubscribeEvent method registerModels
		// receive ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The same name "axolotltnt" goes to func_206830_a and to setRegistryName; the 0.4 by 1.2
		// pair passed to func_220321_a sets the entity's size. The custom client factory routes
		// spawn packets to the packet constructor.
		entity = EntityType.Builder
				.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(200).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(0.4f, 1.2f)
				.func_206830_a("axolotltnt").setRegistryName("axolotltnt");
		// Suppliers are added rather than values, so the lists read entity later, after this
		// assignment has happened.
		elements.entities.add(() -> entity);
		elements.items
				.add(() -> new SpawnEggItem(entity, -19458, -65536, new Item.Properties().func_200916_a(CazfpsaxolotlsItemGroup.tab))
						.setRegistryName("axolotltnt_spawn_egg"));
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// The factory is called with a render manager and builds a MobRenderer with a fresh model
		// and a shadow size of 0.3.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new Modelaxolotltnt(), 0.3f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					// Every instance returns the same texture path, whatever entity is passed.
					return new ResourceLocation("cazfps_axolotls_dimension:textures/axolotltnt.png");
				}
			};
		});
	}

	public static class CustomEntity extends TameableEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Delegates using the static entity type, so a client spawn from a packet works only
			// after initElements has set it.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			// This call is made again after every taming attempt and after a successful super
			// interaction in func_184645_a.
			func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Priorities 1 to 10 are unique across both selectors; movement, attack and look goals
			// go to field_70714_bg and target-picking goals to field_70715_bh.
			this.field_70714_bg.func_75776_a(1, new OwnerHurtTargetGoal(this));
			this.field_70714_bg.func_75776_a(2, new OwnerHurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(3, new FollowOwnerGoal(this, 1, 10, 2, false));
			this.field_70714_bg.func_75776_a(4, new RandomWalkingGoal(this, 1));
			this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70715_bh.func_75776_a(6, new NearestAttackableTargetGoal(this, ServerPlayerEntity.class, false, false));
			this.field_70714_bg.func_75776_a(7, new MeleeAttackGoal(this, 1.5, true));
			// func_220794_a is passed this class, so other CustomEntity instances are handled as a
			// group by this retaliation goal.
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
			// Returns false for every distance.
			return false;
		}

		@Override
		public SoundEvent func_184639_G() {
			// The sound is looked up in the Forge registry by name on every call.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			// Branches, in order: spawn egg, then the field_72995_K world flag, then server-side
			// logic split by whether func_70909_n holds.
			ItemStack itemstack = sourceentity.func_184586_b(hand);
			boolean retval = true;
			Item item = itemstack.func_77973_b();
			if (itemstack.func_77973_b() instanceof SpawnEggItem) {
				retval = super.func_184645_a(sourceentity, hand);
			} else if (this.field_70170_p.field_72995_K) {
				// With the flag set, no state changes; the result only predicts whether the other
				// branch would act: true for the accepted owner or for the accepted item.
				retval = this.func_70909_n() && this.func_152114_e(sourceentity) || this.func_70877_b(itemstack);
			} else {
				// When func_70909_n holds but func_152114_e rejects the player, no branch runs and
				// retval stays true.
				if (this.func_70909_n()) {
					if (this.func_152114_e(sourceentity)) {
						// Both healing branches need the accepted item from func_70877_b and
						// health below maximum. Example: at 6 of 10, an item where func_219971_r
						// is true heals by its own func_219967_s value; otherwise the heal is a
						// flat 4, giving 10.
						if (item.func_219971_r() && this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i(item.func_219967_s().func_221466_a());
							retval = true;
						} else if (this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i(4);
							retval = true;
						} else {
							// An owner holding an item that is not accepted, or at full health,
							// falls through to the parent behaviour.
							retval = super.func_184645_a(sourceentity, hand);
						}
					}
				} else if (this.func_70877_b(itemstack)) {
					this.func_175505_a(sourceentity, itemstack);
					// one in three chance to tame; state 7 shows hearts, 6 shows smoke
					if (this.field_70146_Z.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
						this.func_193101_c(sourceentity);
						this.field_70170_p.func_72960_a(this, (byte) 7);
					} else {
						this.field_70170_p.func_72960_a(this, (byte) 6);
					}
					this.func_110163_bv();
					retval = true;
				} else {
					retval = super.func_184645_a(sourceentity, hand);
					// func_110163_bv runs only when the parent interaction reports success.
					if (retval)
						this.func_110163_bv();
				}
			}
			return retval;
		}

		@Override
		public void func_70100_b_(PlayerEntity sourceentity) {
			// The parent collision logic runs first, then the procedure gets the position sampled
			// at this moment.
			super.func_70100_b_(sourceentity);
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			{
				// The procedure reads its inputs from this map: boxed doubles under "x", "y" and
				// "z", and the current world under "world".
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", field_70170_p);
				AxolotltntPlayerCollidesWithThisEntityProcedure.executeProcedure($_dependencies);
			}
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each base attribute is set only when the entity already has it, so a missing
			// attribute is skipped instead of failing.
			if (func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5);
			if (func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10);
			if (func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			// field_111264_e is added when absent because the next line reads it without a null
			// check and would throw if it were missing.
			if (func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}

		@Override
		public AgeableEntity func_90011_a(AgeableEntity ageable) {
			// Always returns a new instance of this same type in this entity's world; the partner
			// passed in is ignored.
			return (CustomEntity) entity.func_200721_a(this.field_70170_p);
		}

		/**
		 * Accepts exactly one item: true only when the stack's item is the one from
		 * Items.field_151153_ao; a null stack or any other item gives false. Stack size is not
		 * checked.
		 */
		public boolean func_70877_b(ItemStack stack) {
			if (stack == null)
				return false;
			// A one-item stack is built just to read its item for the identity comparison.
			if (new ItemStack(Items.field_151153_ao, 1).func_77973_b() == stack.func_77973_b())
				return true;
			return false;
		}
	}

	/**
	 * Parts are built once in the constructor; per-frame animation only changes rotation fields on
	 * leftleg, rightleg and head.
	 */
	public static class Modelaxolotltnt extends EntityModel<Entity> {
		private final ModelRenderer head;
		private final ModelRenderer body;
		private final ModelRenderer bone2;
		private final ModelRenderer rightleg;
		private final ModelRenderer leftleg;
		private final ModelRenderer leg6;
		private final ModelRenderer leg2;
		private final ModelRenderer leg4;
		private final ModelRenderer leg7;
		private final ModelRenderer leg3;
		private final ModelRenderer leg5;
		private final ModelRenderer leg8;
		private final ModelRenderer tail;
		private final ModelRenderer bone;

		public Modelaxolotltnt() {
			// Both are set to 64 before any part is made; the func_78784_a offsets used below, up
			// to 58 and 55, fall inside that 64 by 64 grid.
			field_78090_t = 64;
			field_78089_u = 64;

			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, 8.0F, -2.0F);
			head.func_78784_a(0, 0).func_228303_a_(-4.0F, -5.0F, -3.0F, 8.0F, 5.0F, 5.0F, 0.0F, true);
			head.func_78784_a(0, 13).func_228303_a_(-7.0F, -8.0F, 1.0F, 14.0F, 8.0F, 0.0F, 0.0F, true);

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 2.0F, 2.0F);

			bone2 = new ModelRenderer(this);
			bone2.func_78793_a(0.0F, 11.0F, -1.0F);
			// bone2 is a child of body, so body's pivot and rotation carry over to it and render
			// passes to it through body.
			body.func_78792_a(bone2);
			// Angles are radians: -1.309 is about -75 degrees, 0.7854 is π/4 and 1.5708 is π/2.
			setRotationAngle(bone2, -1.309F, 0.0F, 0.0F);
			bone2.func_78784_a(37, 24).func_228303_a_(-3.0F, 2.3709F, -5.5817F, 6.0F, 7.0F, 7.0F, 0.0F, true);
			bone2.func_78784_a(28, 0).func_228303_a_(-3.0F, -2.0F, -6.0F, 6.0F, 4.0F, 12.0F, 0.0F, true);

			rightleg = new ModelRenderer(this);
			rightleg.func_78793_a(3.0F, 18.0F, 2.0F);
			setRotationAngle(rightleg, 0.0F, 0.0F, -0.2618F);
			rightleg.func_78784_a(58, 55).func_228303_a_(0.0085F, -0.0647F, -1.5F, 0.0F, 6.0F, 3.0F, 0.0F, false);

			leftleg = new ModelRenderer(this);
			leftleg.func_78793_a(-4.5F, 24.0F, 5.0F);
			// These angles are replaced each frame: func_225597_a_ overwrites the x angle, while
			// the y angle of 0.7854 stays.
			setRotationAngle(leftleg, -0.3491F, 0.7854F, 0.0F);

			leg6 = new ModelRenderer(this);
			leg6.func_78793_a(3.7877F, -5.6977F, -3.8306F);
			leftleg.func_78792_a(leg6);
			setRotationAngle(leg6, 0.2618F, -0.7854F, -0.0873F);
			leg6.func_78784_a(58, 55).func_228303_a_(0.1465F, 0.6716F, -1.4646F, 0.0F, 6.0F, 3.0F, 0.0F, false);

			leg2 = new ModelRenderer(this);
			leg2.func_78793_a(4.0F, 12.0F, -6.0F);

			// leg4 and leg5 get a pivot and rotation but no box, so they draw nothing.
			leg4 = new ModelRenderer(this);
			leg4.func_78793_a(-1.0F, 2.0F, 5.25F);
			leg2.func_78792_a(leg4);
			setRotationAngle(leg4, -0.3491F, -1.5708F, 0.0F);

			leg7 = new ModelRenderer(this);
			leg7.func_78793_a(-1.0F, 2.0F, 5.25F);
			leg2.func_78792_a(leg7);
			setRotationAngle(leg7, -0.3491F, -1.5708F, 0.0F);
			leg7.func_78784_a(54, 41).func_228303_a_(-5.2218F, -4.6375F, -1.3485F, 5.0F, 3.0F, 0.0F, 0.0F, true);

			leg3 = new ModelRenderer(this);
			leg3.func_78793_a(-4.0F, 12.0F, -14.0F);

			leg5 = new ModelRenderer(this);
			leg5.func_78793_a(-0.5F, 12.0F, 11.0F);
			leg3.func_78792_a(leg5);
			setRotationAngle(leg5, -0.3491F, 0.7854F, 0.0F);

			leg8 = new ModelRenderer(this);
			leg8.func_78793_a(0.5F, 2.0F, 13.25F);
			leg3.func_78792_a(leg8);
			setRotationAngle(leg8, -0.3491F, -1.5708F, 0.5236F);
			leg8.func_78784_a(54, 41).func_228303_a_(-5.2218F, -4.7729F, 0.1985F, 5.0F, 3.0F, 0.0F, 0.0F, true);

			tail = new ModelRenderer(this);
			tail.func_78793_a(0.0F, 24.0F, 0.0F);

			bone = new ModelRenderer(this);
			bone.func_78793_a(0.0F, -15.5F, 0.75F);
			tail.func_78792_a(bone);
			setRotationAngle(bone, 0.0F, 0.8727F, 1.5708F);
			bone.func_78784_a(0, 41).func_228303_a_(-1.5295F, -0.0051F, -0.4014F, 6.0F, 0.0F, 16.0F, 0.0F, true);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green,
				float blue, float alpha) {
			// Only the seven root parts are drawn here; children attached through func_78792_a are
			// drawn by their parents, so a new child needs no call of its own but a new root part
			// does. The colour arguments are ignored.
			head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			rightleg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leftleg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			tail.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Writes the x, y and z rotation fields directly; a part's orientation is set by these
		 * values, with no other step.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// This runs every frame and overwrites the x angle the constructor gave leftleg. The
			// two legs use opposite signs, so they swing out of phase. With limbSwing = π and
			// limbSwingAmount = 0.5, cos is -1, so leftleg gets 0.5 and rightleg gets -0.5. With
			// limbSwingAmount = 0 both legs rest at 0.
			this.leftleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0f) * -1.0f * limbSwingAmount;
			// 57.295776 is degrees per radian, so netHeadYaw and headPitch are treated as degrees;
			// 90 becomes about 1.5708.
			this.head.field_78796_g = netHeadYaw / 57.295776f;
			// Head pitch and yaw are set from the arguments alone, so the head's rotation does not
			// build up from frame to frame.
			this.head.field_78795_f = headPitch / 57.295776f;
			// Uses the same cosine as leftleg with the opposite sign, which keeps the two legs in
			// opposite phase.
			this.rightleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0f) * 1.0f * limbSwingAmount;
		}
	}

}
