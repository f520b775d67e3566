/*
 * Describes the feedback component to the component runtime: its config class, its initializer,
 * one service implementation with its matching interface, and the fixed id "feedback".
 */
package feedback.module;

import dcl.runtime.component.Component;
import dcl.runtime.component.ComponentInfo;
import feedback.api.FeedbackConfig;
import feedback.api.FeedbackService;
import feedback.init.FeedbackComponentInitializer;
import feedback.init.FeedbackServiceImpl;

import java.util.ArrayList;
import java.util.List;

public class FeedbackModule extends ComponentInfo {
    /**
     * Created once per module instance, so getComponent returns the same initializer on every
     * call.
     */
    public FeedbackComponentInitializer componentInitializer = new FeedbackComponentInitializer();

    @Override
    public Class<?> getConfigClass() {
        return FeedbackConfig.class;
    }

    @Override
    public Component<?> getComponent() {
        return componentInitializer;
    }

    @Override
    public List<Object> getServiceImpls() {
        // Each call builds new lists; the implementation at index 0 here sits beside
        // FeedbackService at index 0 in getServiceInterfaces.
        List<Object> serviceImpls = new ArrayList<>();
        serviceImpls.add(new FeedbackServiceImpl());

        return serviceImpls;
    }

    @Override
    public List<Class<?>> getServiceInterfaces() {
        List<Class<?>> interfaces = new ArrayList<>();
        interfaces.add(FeedbackService.class);

        return interfaces;
    }

    @Override
    public String getComponentId() {
        return "feedback";
    }
}
