/*
 * Checks the generated data binding classes against their layouts. For each listed layout,
 * DataBindingUtil.inflate must return the matching Impl class and the root's tag must be null.
 * Every public field declared on the binding's superclass must be non-null and either a view under
 * the binding's root or an included binding checked the same way. The second test confirms that
 * bind refuses a view whose tag names another layout, and a view with no tag, each with its own
 * message.
 */
package com.fenvarix.siggershairdressers.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.siggershairdressers.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private LayoutInflater inflater;

    @Before
    public void setUp() {
        host.Host.boot();
        inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eachLayoutInflatesToItsBindingWithEveryViewFound() throws Exception {
        Object[][] layouts = {
                {R.layout.activity_cart, ActivityCartBindingImpl.class},
                {R.layout.activity_main_ob, ActivityMainObBindingImpl.class},
                {R.layout.changepwd, ChangepwdBindingImpl.class},
                {R.layout.cust_cart_list, CustCartListBindingImpl.class},
                {R.layout.cust_confirm_list, CustConfirmListBindingImpl.class},
                {R.layout.final_confirm_appointments, FinalConfirmAppointmentsBindingImpl.class},
                {R.layout.fragment_confirm_appointments, FragmentConfirmAppointmentsBindingImpl.class},
                {R.layout.fragment_service_provider_date, FragmentServiceProviderDateBindingImpl.class},
                {R.layout.fragment_services_ob, FragmentServicesObBindingImpl.class},
                {R.layout.fragment_tb_home, FragmentTbHomeBindingImpl.class},
                {R.layout.item_add_on_service, ItemAddOnServiceBindingImpl.class},
                {R.layout.item_confirm_appts, ItemConfirmApptsBindingImpl.class},
                {R.layout.item_innerservices_layout, ItemInnerservicesLayoutBindingImpl.class},
                {R.layout.item_sp_name_pic, ItemSpNamePicBindingImpl.class},
                {R.layout.item_sp_pic, ItemSpPicBindingImpl.class},
                {R.layout.item_sub_service, ItemSubServiceBindingImpl.class},
                {R.layout.layout_alert_add_on, LayoutAlertAddOnBindingImpl.class},
                {R.layout.new_step_view, NewStepViewBindingImpl.class},
        };
        for (Object[] layout : layouts) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) layout[0], null, false);
            // Exact class equality, so a subclass or a different Impl fails.
            assertEquals(layout[1], binding.getClass());
            assertNull("root tag kept by " + layout[1], binding.getRoot().getTag());
            assertAllViewsBound(binding);
        }
    }

    /** Every view field of the binding (and of its included bindings) holds a view of its layout. */
    private void assertAllViewsBound(ViewDataBinding binding) throws Exception {
        // Generated bindings declare their public view fields on the abstract binding class that
        // each Impl extends, so that superclass is scanned and non-public fields are skipped.
        for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
            if (!Modifier.isPublic(field.getModifiers()))
                continue;
            Object value = field.get(binding);
            assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), value);
            // Included bindings recurse, so their views are checked against their own root rather
            // than the outer one.
            if (value instanceof ViewDataBinding)
                assertAllViewsBound((ViewDataBinding) value);
            else
                assertTrue(field.getName(), isDescendant((View) value, binding.getRoot()));
        }
    }

    private static boolean isDescendant(View view, View root) {
        // Walks up through parents while they are Views, stopping at a non-View parent or null. A
        // view from another layout's tree reaches its own top without meeting root and returns
        // false.
        for (Object v = view; v instanceof View; v = ((View) v).getParent())
            if (v == root)
                return true;
        return false;
    }

    @Test
    public void aViewWithAWrongTagIsRefused() {
        View view = inflater.inflate(R.layout.changepwd, null);
        // A tag naming a different layout must be rejected with an IllegalArgumentException that
        // quotes the tag it received.
        view.setTag("layout/cust_cart_list_0");
        try {
            ChangepwdBinding.bind(view);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for changepwd is invalid. Received: layout/cust_cart_list_0", e.getMessage());
        }
        // With no tag at all, bind throws a RuntimeException with a different message.
        view.setTag(null);
        try {
            ChangepwdBinding.bind(view);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
    }
}
