package dcl.runtime.component;

/**
 * 描述: 组件运行时公共接口
 */
public interface RuntimeApi {

}
