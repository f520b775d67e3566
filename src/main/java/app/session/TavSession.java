package app.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tavcut.composition.model.component.InputSource;
import com.tencent.tavcut.composition.model.component.Size;
import com.tencent.tavcut.composition.model.component.TimeRange;
import com.tencent.tavcut.composition.model.component.Timeline;
import com.tencent.tavcut.render.player.IPlayer;
import com.tencent.tavcut.rendermodel.RenderModel;
import com.tencent.tavcut.rendermodel.component.IdentifyComponent;
import com.tencent.tavcut.rendermodel.entity.Entity;

import okio.ByteString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The editor's render session: holds the render model drawn by the preview and written by the
 * export, hands it to the bound player, and tells its listeners when the model changes.
 */
public class TavSession {
    private RenderModel renderModel = new RenderModel();
    @Nullable
    private IPlayer player;
    private Size renderSize = new Size(720, 1280, ByteString.EMPTY);
    private final List<RenderDataListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, Integer> transitionIds = new HashMap<>();
    private int nextEntityId = 1;

    @NonNull
    public RenderModel getRenderModel() {
        return renderModel;
    }

    /** Replaces the model, tells the listeners, then hands it to the player. */
    public void setRenderModel(@NonNull RenderModel model) {
        renderModel = model;
        for (RenderDataListener listener : listeners) {
            listener.onRenderDataChanged(model, model.getDurationUs());
        }
        flush();
    }

    /** Hands the current model to the player, if one is bound, and tells the listeners it applied. */
    public void flush() {
        if (player != null) {
            player.setRenderModel(renderModel);
        }
        for (RenderDataListener listener : listeners) {
            listener.onRenderDataApplied();
        }
    }

    @Nullable
    public IPlayer getPlayer() {
        return player;
    }

    public void bindPlayer(@NonNull IPlayer newPlayer) {
        player = newPlayer;
        newPlayer.setRenderModel(renderModel);
    }

    public void unbindPlayer(@NonNull IPlayer oldPlayer) {
        if (player == oldPlayer) {
            player = null;
        }
    }

    public void addRenderDataListener(@NonNull RenderDataListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeRenderDataListener(@NonNull RenderDataListener listener) {
        listeners.remove(listener);
    }

    public Size getRenderSize() {
        return renderSize;
    }

    public void setRenderSize(@NonNull Size size) {
        renderSize = size;
    }

    /** The composition's length in microseconds. */
    public long getDurationUs() {
        return renderModel.getDurationUs();
    }

    /** Where the composition's first timeline starts, in microseconds; 0 when it has none. */
    public long getStartTime() {
        long start = Long.MAX_VALUE;
        for (Timeline timeline : renderModel.getTimeLines()) {
            TimeRange range = timeline.range;
            start = Math.min(start, range == null ? 0L : range.startTime);
        }
        return start == Long.MAX_VALUE ? 0L : start;
    }

    /** Adds an entity at the top level and returns it with the id the session gave it. */
    @NonNull
    public Entity addEntity(@NonNull Entity entity) {
        return putEntity(entity, 0);
    }

    /** Adds an audio's entity at the top level and returns it with its new id. */
    @NonNull
    public Entity addAudioEntity(@NonNull Entity entity) {
        return putEntity(entity, 0);
    }

    /** Adds [entity] under the entity [parentId] and returns it with its new id. */
    @NonNull
    public Entity addChildEntity(int parentId, @NonNull Entity entity) {
        return putEntity(entity, parentId);
    }

    /** Adds [entity] just before the entity [beforeId] in draw order; null when there is no such entity. */
    @Nullable
    public Entity insertEntity(@NonNull Entity entity, int beforeId) {
        int index = indexOf(beforeId);
        if (index < 0) {
            return null;
        }
        Entity placed = entity.copy(entity.getName(), nextEntityId++, 0, entity.getComponents());
        List<Entity> entities = new ArrayList<>(renderModel.getEntities());
        entities.add(index, placed);
        setRenderModel(withEntities(entities));
        return placed;
    }

    /** Moves the entity [id] to [index] in draw order (clamped to the list); unknown ids do nothing. */
    public void moveEntity(int id, int index) {
        int from = indexOf(id);
        if (from < 0) {
            return;
        }
        List<Entity> entities = new ArrayList<>(renderModel.getEntities());
        Entity entity = entities.remove(from);
        entities.add(Math.max(0, Math.min(index, entities.size())), entity);
        setRenderModel(withEntities(entities));
    }

    /** The draw-order index of each of [ids] that the session holds. */
    @NonNull
    public Map<Integer, Integer> getEntityIndexes(@NonNull List<Integer> ids) {
        Map<Integer, Integer> result = new HashMap<>();
        for (Integer id : ids) {
            int index = indexOf(id);
            if (index >= 0) {
                result.put(id, index);
            }
        }
        return result;
    }

    private int indexOf(int id) {
        List<Entity> entities = renderModel.getEntities();
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /** Removes the entity [id] and its children. */
    public void removeEntity(int id) {
        List<Entity> kept = new ArrayList<>();
        for (Entity entity : renderModel.getEntities()) {
            if (entity.getId() != id && entity.getParentId() != id) {
                kept.add(entity);
            }
        }
        setRenderModel(withEntities(kept));
    }

    private Entity putEntity(Entity entity, int parentId) {
        Entity placed = entity.copy(entity.getName(), nextEntityId++, parentId, entity.getComponents());
        List<Entity> entities = new ArrayList<>(renderModel.getEntities());
        entities.add(placed);
        setRenderModel(withEntities(entities));
        return placed;
    }

    private RenderModel withEntities(List<Entity> entities) {
        return renderModel.copy(renderModel.getTemplateJson(), renderModel.getClipsAssets(),
                renderModel.getTimeLines(), entities, renderModel.getInputSources(), renderModel.getRenderSize());
    }

    /** The input source under [key]; null when the session holds none. */
    @Nullable
    public InputSource getInputSource(@NonNull String key) {
        return renderModel.getInputSources().get(key);
    }

    /** Adds [source] under its key; one already held under that key is replaced. */
    public void addInputSource(@NonNull InputSource source) {
        updateInputSource(source);
    }

    /** Puts [source] under its key, replacing the one held there. */
    public void updateInputSource(@NonNull InputSource source) {
        Map<String, InputSource> sources = new HashMap<>(renderModel.getInputSources());
        sources.put(source.key, source);
        setRenderModel(renderModel.copy(renderModel.getTemplateJson(), renderModel.getClipsAssets(),
                renderModel.getTimeLines(), renderModel.getEntities(), sources, renderModel.getRenderSize()));
    }

    /**
     * Replaces the component of [component]'s type in the entity [entityId] (or adds it when the
     * entity has none of that type); unknown ids do nothing.
     */
    public void updateComponent(int entityId, @NonNull IdentifyComponent component) {
        int index = indexOf(entityId);
        if (index < 0) {
            return;
        }
        List<Entity> entities = new ArrayList<>(renderModel.getEntities());
        Entity entity = entities.get(index);
        List<IdentifyComponent> components = new ArrayList<>(entity.getComponents());
        int at = -1;
        for (int i = 0; i < components.size(); i++) {
            if (components.get(i).getType().equals(component.getType())) {
                at = i;
            }
        }
        if (at >= 0) {
            components.set(at, component);
        } else {
            components.add(component);
        }
        entities.set(index, entity.copy(entity.getName(), entity.getId(), entity.getParentId(), components));
        setRenderModel(withEntities(entities));
    }

    /**
     * Puts [transition] between clip [position] and the next one, replacing the transition there;
     * returns it with its new id. A null [transition] only removes the one there and returns null.
     */
    public Entity setTransition(@Nullable Entity transition, int position) {
        Integer oldId = transitionIds.remove(position);
        if (oldId != null) {
            removeEntity(oldId);
        }
        if (transition == null) {
            return null;
        }
        Entity placed = addEntity(transition);
        transitionIds.put(position, placed.getId());
        return placed;
    }

    /** Releases the bound player and forgets the listeners. */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        listeners.clear();
    }
}
